// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.storage;

public class PlayerPartyStorage extends PartyStorage
{
    public boolean guiOpened;
}

// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.storage;

public class PartyStorage
{
    public int ablePokemon = 1;

    public int countAblePokemon()
    {
        // Returns a set field here; Pixelmon counts the party's able Pokémon.
        return ablePokemon;
    }
}

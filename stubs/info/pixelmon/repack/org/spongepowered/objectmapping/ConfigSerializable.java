// Stand-in for the host, not the real API.
package info.pixelmon.repack.org.spongepowered.objectmapping;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigSerializable
{
}

// Stand-in for the host, not the real API.
package com.pixelmonmod.pixelmon.api.config.api.yaml;

import com.pixelmonmod.pixelmon.api.config.api.data.ConfigPath;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfigFactory
{
    // Reads the file at the class's @ConfigPath into the same-named public fields, writing the defaults there first when it is missing.
    public static <T extends AbstractYamlConfig> T getInstance(Class<T> type) throws IOException
    {
        Path path = Paths.get(type.getAnnotation(ConfigPath.class).value());
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Yaml yaml = new Yaml(options);
        try
        {
            T config = type.newInstance();
            if (!Files.exists(path))
            {
                Map<String, Object> defaults = new LinkedHashMap<>();
                for (Field field : type.getFields())
                    defaults.put(field.getName(), field.get(config));
                Files.createDirectories(path.toAbsolutePath().getParent());
                try (Writer writer = Files.newBufferedWriter(path))
                {
                    yaml.dump(defaults, writer);
                }
            }
            Map<String, Object> values;
            try (Reader reader = Files.newBufferedReader(path))
            {
                values = yaml.load(reader);
            }
            for (Field field : type.getFields())
                if (values != null && values.containsKey(field.getName()))
                    field.set(config, values.get(field.getName()));
            return config;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IOException(e);
        }
    }
}

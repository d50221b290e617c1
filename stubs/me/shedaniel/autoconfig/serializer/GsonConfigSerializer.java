// Stand-in for AutoConfig's Gson serializer, also the config holder.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final T config;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        // The path is relative to the working directory here, where AutoConfig resolves it in
        // Fabric Loader's config directory.
        path = Path.of("config", definition.name() + ".json");
        boolean found = Files.exists(path);
        try {
            // Gson takes the defaults from the constructor.
            config = gson.fromJson(found ? Files.readString(path) : "{}", type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!found) save();
    }

    public T getConfig() { return config; }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

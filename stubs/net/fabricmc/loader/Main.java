// Stand-in for Fabric Loader, and the start; also Mixin's service.
package net.fabricmc.loader;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    // Mixin boots once per JVM; each start gets its own class loader, so its own game.
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> phases;
    private static final Map<IPropertyKey, Object> properties = new HashMap<>();
    private static final JsonObject MOD =
            JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();

    public static void main(String[] args) throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            MOD.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
            phases.accept(Phase.DEFAULT);
            transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        ClassLoader game = new ClassLoader(Main.class.getClassLoader()) {
            // The classes of this build but the mixins; libraries stay with the parent.
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                URL url = getResource(name.replace('.', '/') + ".class");
                if (findLoadedClass(name) != null || url == null || !url.getProtocol().equals("file") || name.contains(".mixin."))
                    return super.loadClass(name, resolve);
                try (InputStream in = url.openStream()) {
                    byte[] b = transformer.transformClassBytes(name, name, in.readAllBytes());
                    return defineClass(name, b, 0, b.length);
                } catch (IOException e) { throw new ClassNotFoundException(name, e); }
            }
        };
        game.loadClass(Main.class.getName()).getMethod("run").invoke(null);
    }

    // Runs inside the game's class loader.
    public static void run() throws Exception {
        // Only this mod's en_us file fills the translations, so any other key prints as itself;
        // Minecraft loads the chosen language from all resource packs.
        String lang = "/assets/" + MOD.get("id").getAsString() + "/lang/en_us.json";
        Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream(lang)), Map.class));
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        Minecraft.getInstance().run();
    }

    public static Object entrypoint(String key) throws ReflectiveOperationException {
        // Only the first class listed under the key is built, through its no-argument constructor;
        // Fabric Loader builds every listed entrypoint and also accepts field and method
        // references.
        String name = MOD.getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
        return Class.forName(name).getConstructor().newInstance();
    }

    // Mixin's service: class bytes from the class path, global properties in a map.
    record Key(String name) implements IPropertyKey {}

    public String getName() { return "Fabric Loader stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Main.class.getClassLoader().getResourceAsStream(name); }
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public String getPropertyString(IPropertyKey key, String def) { return getProperty(key, def); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

    public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
}

// Stand-in for FML's mod loader, and the program's start. It finds every class annotated @Mod in
// the parts it is given (class folders or jars, in one class loader), orders them by their
// dependencies, creates each mod, fills its @Mod.Instance and @SidedProxy fields (the program is
// the client, so the client-side class), registers its @NetworkMod channels, calls its PreInit,
// Init and PostInit methods, and prints what each mod registered.
package cpw.mods.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

public class Loader {
    /**
     * Mods that the host provides, so that a dependency on them is met: Forge and FML, and the
     * other mods whose stand-ins are in stubs/ (the recipe viewer and MineFantasy for 002, the
     * mods behind 001's integrations). mcp and ComputerCraft have no stand-ins (001 only asks
     * whether ComputerCraft is loaded).
     */
    public static final Set<String> HOST_MODS = new HashSet<String>(Arrays.asList("Forge", "FML", "mcp",
            "NotEnoughItems", "MineFantasy", "BuildCraft|Transport", "IC2", "BasicComponents", "MineFactoryReloaded",
            "ThermalExpansion", "LogisticsPipes", "ComputerCraft", "GregTech", "Factorization", "BetterStorage", "Mekanism", "Forestry"));

    private static Loader instance = new Loader();
    private static String activeMod = "(host)";

    private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private final Map<String, Map<String, List<String>>> registered = new LinkedHashMap<String, Map<String, List<String>>>();
    private final List<String> problems = new ArrayList<String>();

    public static Loader instance() {
        return instance;
    }

    public static boolean isModLoaded(String modid) {
        // Ids in HOST_MODS count as loaded with no mod object, unlike FML, which knows only the
        // mods it found.
        return HOST_MODS.contains(modid) || instance.mods.containsKey(modid);
    }

    /** The mod objects loaded, by mod id, in load order. */
    public Map<String, Object> getMods() {
        return mods;
    }

    /** What each mod registered: mod id, then kind, then the names. */
    public Map<String, Map<String, List<String>>> getRegistered() {
        return registered;
    }

    public List<String> getProblems() {
        return problems;
    }

    /** Called by the registries: notes what the mod now being loaded registered. */
    public static void record(String kind, String what) {
        Map<String, List<String>> kinds = instance.registered.get(activeMod);
        if (kinds == null) instance.registered.put(activeMod, kinds = new LinkedHashMap<String, List<String>>());
        if (!kinds.containsKey(kind)) kinds.put(kind, new ArrayList<String>());
        kinds.get(kind).add(what);
    }

    public static void main(String[] args) throws Exception {
        List<File> parts = new ArrayList<File>();
        for (String arg : args) parts.add(new File(arg));
        Loader loader = load(parts);
        loader.print(System.out);
        if (!loader.problems.isEmpty()) System.exit(1);
    }

    /** Loads every @Mod class found in the given class folders or jars. */
    public static Loader load(List<File> parts) throws Exception {
        URL[] urls = new URL[parts.size()];
        List<String> classNames = new ArrayList<String>();
        for (int i = 0; i < parts.size(); i++) {
            urls[i] = parts.get(i).toURI().toURL();
            listClasses(parts.get(i), classNames);
        }
        ClassLoader classLoader = new URLClassLoader(urls, Loader.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(classLoader); // the mods' resources are found through it
        List<Class<?>> modClasses = new ArrayList<Class<?>>();
        for (String name : classNames) {
            Class<?> c;
            try {
                c = Class.forName(name, false, classLoader);
            } catch (LinkageError e) {
                continue; // it links another mod that is absent (FML reads the annotations without loading the class)
            }
            if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
        }
        return load(modClasses);
    }

    /**
     * Loads the given @Mod classes: orders, creates, wires and starts them; a mod loaded before is not loaded again.
     * The client loads the mods on its own thread, so the effective side is CLIENT meanwhile.
     */
    public static Loader load(Collection<Class<?>> modClasses) throws Exception {
        FMLCommonHandler.instance().enterSide(true);
        try {
            return start(modClasses);
        } finally {
            FMLCommonHandler.instance().leaveSide();
        }
    }

    private static Loader start(Collection<Class<?>> modClasses) throws Exception {
        Loader loader = instance;
        if (!hostLoaded) {
            hostLoaded = true;
            loadHostMods();
        }
        List<Class<?>> order = loader.order(modClasses);
        order.removeIf(c -> loader.mods.containsKey(c.getAnnotation(Mod.class).modid()));
        for (Class<?> c : order) {
            Mod mod = c.getAnnotation(Mod.class);
            activeMod = mod.modid();
            loader.mods.put(mod.modid(), c.newInstance());
            record("mod", mod.name() + " " + mod.version());
        }
        for (Class<?> c : order) {
            activeMod = c.getAnnotation(Mod.class).modid();
            loader.wire(c);
        }
        loader.call(order, Mod.PreInit.class);
        loader.call(order, Mod.Init.class);
        loader.call(order, Mod.PostInit.class);
        activeMod = "(host)";
        return loader;
    }

    private static boolean hostLoaded;

    /** The host mods' own loading, once, before the parts' pre-init: MineFantasy's items and the viewer's fuels. */
    private static void loadHostMods() {
        activeMod = "MineFantasy";
        minefantasy.api.Components.load();
        codechicken.nei.recipe.FurnaceRecipeHandler.findFuels();
        activeMod = "(host)";
    }

    private static void listClasses(File part, List<String> names) throws IOException {
        if (part.isDirectory()) {
            listFolder(part, "", names);
        } else {
            JarFile jar = new JarFile(part);
            try {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                    String n = e.nextElement().getName();
                    if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            } finally {
                jar.close();
            }
        }
    }

    private static void listFolder(File folder, String prefix, List<String> names) {
        File[] files = folder.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) listFolder(f, prefix + f.getName() + ".", names);
            else if (f.getName().endsWith(".class")) names.add(prefix + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    /** Orders the mods so that each comes after those it names with required-after or after. */
    private List<Class<?>> order(Collection<Class<?>> modClasses) {
        Map<String, Class<?>> byId = new LinkedHashMap<String, Class<?>>();
        for (Class<?> c : modClasses) byId.put(c.getAnnotation(Mod.class).modid(), c);
        List<Class<?>> order = new ArrayList<Class<?>>();
        Set<String> placed = new HashSet<String>();
        boolean progress = true;
        while (order.size() < byId.size() && progress) {
            progress = false;
            for (Map.Entry<String, Class<?>> e : byId.entrySet()) {
                if (placed.contains(e.getKey())) continue;
                boolean ready = true;
                for (String dep : e.getValue().getAnnotation(Mod.class).dependencies().split(";")) {
                    dep = dep.trim();
                    boolean required = dep.startsWith("required-after:");
                    // before:, required-before: and '*' entries are skipped, unlike FML, which
                    // orders by them too.
                    if (!required && !dep.startsWith("after:")) continue;
                    // Any @version range is dropped, so no version is checked, unlike FML.
                    String id = dep.substring(dep.indexOf(':') + 1).split("@")[0].trim();
                    if (HOST_MODS.contains(id) || placed.contains(id) || mods.containsKey(id)) continue;
                    if (byId.containsKey(id) && !placed.contains(id)) ready = false;
                    else if (required && !byId.containsKey(id) && !problems.contains(e.getKey() + " needs " + id)) {
                        // FML stops the whole load with a missing-mods error; here the mod is only
                        // left out and the rest go on.
                        problems.add(e.getKey() + " needs " + id);
                    }
                }
                if (ready) {
                    order.add(e.getValue());
                    placed.add(e.getKey());
                    progress = true;
                }
            }
        }
        // FML throws a sorting error here; this stub only reports the mods left unplaced and loads
        // the rest.
        for (String id : byId.keySet()) if (!placed.contains(id)) problems.add(id + " has a dependency cycle");
        List<Class<?>> loadable = new ArrayList<Class<?>>();
        for (Class<?> c : order) {
            String id = c.getAnnotation(Mod.class).modid();
            boolean ok = true;
            for (String p : problems) if (p.startsWith(id + " needs ")) ok = false;
            if (ok) loadable.add(c);
        }
        return loadable;
    }

    private void wire(Class<?> c) throws Exception {
        Object mod = mods.get(c.getAnnotation(Mod.class).modid());
        for (Field f : c.getDeclaredFields()) {
            f.setAccessible(true);
            Object target = Modifier.isStatic(f.getModifiers()) ? null : mod;
            Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
            if (inst != null) f.set(target, inst.value().isEmpty() ? mod : mods.get(inst.value()));
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                Object p = Class.forName(proxy.clientSide(), true, c.getClassLoader()).newInstance();
                f.set(target, p);
                record("proxy", p.getClass().getSimpleName());
            }
        }
        NetworkMod net = c.getAnnotation(NetworkMod.class);
        if (net != null) {
            registerChannels(net.channels(), net.packetHandler(), true, true);
            registerChannels(net.clientPacketHandlerSpec().channels(), net.clientPacketHandlerSpec().packetHandler(), true, false);
            registerChannels(net.serverPacketHandlerSpec().channels(), net.serverPacketHandlerSpec().packetHandler(), false, true);
        }
    }

    private void registerChannels(String[] channels, Class<? extends IPacketHandler> handlerClass, boolean client, boolean server)
            throws Exception {
        if (handlerClass == NetworkMod.NULL.class || channels.length == 0) return;
        IPacketHandler handler = handlerClass.newInstance();
        for (String channel : channels) {
            if (client) NetworkRegistry.instance().registerChannel(handler, channel, true);
            if (server) NetworkRegistry.instance().registerChannel(handler, channel, false);
        }
    }

    private void call(List<Class<?>> order, Class<? extends java.lang.annotation.Annotation> phase) throws Exception {
        for (Class<?> c : order) {
            String id = c.getAnnotation(Mod.class).modid();
            activeMod = id;
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(phase)) continue;
                m.setAccessible(true);
                Object event = phase == Mod.PreInit.class ? new FMLPreInitializationEvent(id)
                        : phase == Mod.Init.class ? new FMLInitializationEvent() : new FMLPostInitializationEvent();
                try {
                    m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mods.get(id), event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // as the game would log it: the mod's failure is reported and the others go on
                    problems.add(id + ": " + phase.getSimpleName() + " failed: " + e.getCause());
                }
            }
        }
    }

    /** Prints, for each mod, what it registered. */
    public void print(PrintStream out) {
        for (Map.Entry<String, Map<String, List<String>>> mod : registered.entrySet()) {
            out.println("== " + mod.getKey());
            for (Map.Entry<String, List<String>> kind : mod.getValue().entrySet()) {
                List<String> names = kind.getValue();
                out.println("  " + kind.getKey() + " (" + names.size() + "): " + String.join(", ", names));
            }
        }
        for (String p : problems) out.println("!! " + p);
    }
}

// Stand-in host: the game's launcher and Forge's loader; boots the mods on the class path on one side and prints what they registered.
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.WailaPlugin;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import software.bernie.geckolib3.particles.integration.GeckoParticleManager;

public final class Launcher {
    /** The mod instances booted, for the lifecycle events. */
    private static final List<Object> MODS = new ArrayList<>();

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: Launcher <client|server> <game folder>");
            System.exit(2);
        }
        start(Side.valueOf(args[0].toUpperCase()), new File(args[1]));
        printRegistered();
    }

    /** Boots every mod found on the class path on the given side, through all of its start and the server's lifecycle. */
    public static void start(Side side, File gameDir) throws Exception {
        FMLCommonHandler.instance().setSide(side);
        if (side.isClient()) {
            new Minecraft();
        }
        List<Class<?>> wailaPlugins = new ArrayList<>();
        for (Class<?> type : findClasses()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                MODS.add(construct(type, side));
                I18n.inject(mod.modid());
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
            if (type.isAnnotationPresent(WailaPlugin.class)) {
                wailaPlugins.add(type);
            }
        }
        // Only pre-initialization reaches the mods' handlers here; Forge also fires
        // FMLInitializationEvent and FMLPostInitializationEvent, whose handlers never run under
        // this stub.
        for (Object mod : MODS) {
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            fire(new FMLPreInitializationEvent(new File(gameDir, "config"), LogManager.getLogger(modid)));
        }
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        if (side.isClient()) {
            Minecraft minecraft = Minecraft.func_71410_x();
            TextureMap blocks = minecraft.func_147117_R();
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(blocks));
            blocks.func_110571_b(minecraft.func_110442_L());
            MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(blocks));
            minecraft.func_110442_L().func_110541_a();
            for (Class<?> plugin : wailaPlugins) {
                ((IWailaPlugin) plugin.newInstance()).register(Waila.REGISTRAR);
            }
        }
        // The four server events fire once, straight after start and on either side; Forge fires
        // them each time an integrated or dedicated server starts and stops.
        fire(new FMLServerStartingEvent());
        fire(new FMLServerStartedEvent());
        fire(new FMLServerStoppingEvent());
        fire(new FMLServerStoppedEvent());
    }

    private static Object construct(Class<?> type, Side side) throws Exception {
        Object mod = type.newInstance();
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            } else if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, mod);
            }
        }
        return mod;
    }

    /** Calls each mod's @Mod.EventHandler methods that take this event. */
    private static void fire(Object event) throws Exception {
        for (Object mod : MODS) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /** The classes of the folders on the class path, in name order. */
    private static List<Class<?>> findClasses() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        // Only class folders with the file protocol are scanned, so a mod packed in a jar is not
        // found here, unlike Forge, which also loads mods from jar files.
        for (URL root : Collections.list(loader.getResources(""))) {
            Path dir = toPath(root);
            if (dir == null) {
                continue;
            }
            List<String> names = new ArrayList<>();
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(file -> file.toString().endsWith(".class")).forEach(file -> {
                    String name = dir.relativize(file).toString();
                    names.add(name.substring(0, name.length() - ".class".length()).replace(File.separatorChar, '.'));
                });
            }
            Collections.sort(names);
            for (String name : names) {
                classes.add(Class.forName(name, false, loader));
            }
        }
        return classes;
    }

    private static Path toPath(URL root) {
        try {
            return "file".equals(root.getProtocol()) ? Paths.get(root.toURI()) : null;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static void printRegistered() {
        Side side = FMLCommonHandler.instance().getSide();
        System.out.println("== Registered on the " + side.name().toLowerCase() + " side ==");
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) {
            System.out.println("block       " + block.getRegistryName() + " (" + block.getClass().getSimpleName() + ", " + block.func_149732_F() + ")");
        }
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            System.out.println("item        " + item.getRegistryName() + " (" + item.getClass().getSimpleName() + ")");
        }
        GameRegistry.TILE_ENTITIES.forEach((id, type) -> System.out.println("tile entity " + id + " (" + type.getSimpleName() + ")"));
        if (!side.isClient()) {
            return;
        }
        ClientRegistry.RENDERERS.forEach((type, renderer) ->
                System.out.println("renderer    " + type.getSimpleName() + " -> " + renderer.getClass().getSimpleName()));
        ModelLoader.MODELS.forEach((item, model) -> System.out.println("item model  " + item + " -> " + model));
        Minecraft.func_71410_x().func_147117_R().getSpriteNames().forEach(name -> System.out.println("sprite      " + name));
        GeckoParticleManager.getInstance().getSchemes().keySet().forEach(key -> System.out.println("particle    " + key));
        printProviders("stack", Waila.REGISTRAR.stackProviders);
        printProviders("head ", Waila.REGISTRAR.headProviders);
        printProviders("tail ", Waila.REGISTRAR.tailProviders);
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (item.func_77640_w() != null) {
                NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
                item.func_150895_a(item.func_77640_w(), stacks);
                for (ItemStack stack : stacks) {
                    List<String> tooltip = new ArrayList<>();
                    item.func_77624_a(stack, null, tooltip, null);
                    System.out.println("tab " + I18n.func_74837_a(item.func_77640_w().func_78024_c()) + ": " + stack.func_82833_r() + " " + tooltip);
                }
            }
        }
    }

    private static void printProviders(String part, Map<Class<?>, List<IWailaDataProvider>> providers) {
        providers.forEach((type, list) -> list.forEach(provider ->
                System.out.println("waila " + part + " " + type.getSimpleName() + " -> " + provider.getClass().getSimpleName())));
    }
}

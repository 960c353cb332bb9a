// Stand-in for Minecraft, written for this mod's build; not the game's code.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import com.talvero.FarmersMCChunkloader;
import com.talvero.FarmersMCChunkloaderClient;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Plays the game's part for the mod: loads it, starts a single-player world and reads commands,
 * one a line, from standard input (see the README).
 */
public class Main {
    private static final Map<String, BlockState> BLOCKS = Map.of("air", Blocks.AIR, "bedrock", Blocks.BEDROCK,
            "stone", Blocks.STONE, "dirt", Blocks.DIRT, "grass_block", Blocks.GRASS_BLOCK, "sand", Blocks.SAND,
            "water", Blocks.WATER, "snow_block", Blocks.SNOW_BLOCK);
    private static final Map<String, Integer> KEYS = Map.of("G", GLFW.GLFW_KEY_G, "H", GLFW.GLFW_KEY_H,
            "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE, "ENTER", GLFW.GLFW_KEY_ENTER);

    public static IEventBus bus;
    public static ModContainer container;
    public static final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    public static MinecraftServer server;
    private static List<KeyMapping> keyMappings;
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "Player");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
            try {
                if (!line.isBlank()) {
                    run(line.trim());
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Malformed command: " + line);
            }
        }
        stop();
    }

    public static void start(String userName) throws Exception {
        Minecraft minecraft = new Minecraft(new User(userName));
        // One bus carries every event here, whereas NeoForge posts lifecycle and registration
        // events such as client setup and key mappings on the mod's own bus, and game events such
        // as ticks, input and HUD rendering on the game bus.
        bus = BusBuilder.builder().build();
        container = new ModContainer();
        new FarmersMCChunkloader(bus, container);
        new FarmersMCChunkloaderClient(container);
        // Registers each class of the mod that carries @EventBusSubscriber
        Path classes = Path.of(FarmersMCChunkloader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        String modPackage = FarmersMCChunkloader.class.getPackageName();
        // Files.list is not recursive, so only classes directly in the mod's package are found;
        // NeoForge finds subscribers anywhere in the mod and honours the side and bus the
        // annotation names, which this loop ignores.
        try (Stream<Path> files = Files.list(classes.resolve(modPackage.replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".class")) {
                    Class<?> type = Class.forName(modPackage + "." + name.substring(0, name.length() - 6));
                    if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                        bus.register(type);
                    }
                }
            }
        }
        bus.post(new FMLClientSetupEvent());
        keyMappings = bus.post(new RegisterKeyMappingsEvent()).getMappings();

        levels.clear();
        // Only two levels are made here; the game also has the end.
        levels.put("overworld", new ServerLevel());
        levels.put("the_nether", new ServerLevel());
        levels.values().forEach(level -> setBiome(level, "plains"));
        server = new MinecraftServer(new ArrayList<>(levels.values()));
        bus.post(new ServerStartedEvent(server));
        ServerPlayer player = new ServerPlayer(new GameProfile(userName));
        server.getPlayerList().placeNewPlayer(player);
        minecraft.player = player;
        minecraft.level = levels.get("overworld");
        teleport(0, 64, 0);
    }

    public static void stop() {
        bus.post(new ServerStoppingEvent());
    }

    public static void run(String line) throws IOException {
        String[] words = line.split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        Level overworld = levels.get("overworld");
        switch (words[0]) {
            case "fill" -> {
                BlockState state = BLOCKS.get(words[7]);
                if (state == null) {
                    throw new IllegalArgumentException(words[7]);
                }
                int[] box = new int[6];
                for (int i = 0; i < 6; i++) {
                    box[i] = Integer.parseInt(words[i + 1]);
                }
                for (int x = Math.min(box[0], box[3]); x <= Math.max(box[0], box[3]); x++) {
                    for (int y = Math.min(box[1], box[4]); y <= Math.max(box[1], box[4]); y++) {
                        for (int z = Math.min(box[2], box[5]); z <= Math.max(box[2], box[5]); z++) {
                            overworld.setBlock(new BlockPos(x, y, z), state);
                        }
                    }
                }
            }
            case "biome" -> setBiome(overworld, words[1]);
            case "tp" -> teleport(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "key" -> {
                String name = words[1].toUpperCase();
                int key = KEYS.containsKey(name) ? KEYS.get(name) : Integer.parseInt(name);
                if (minecraft.screen != null) {
                    minecraft.screen.keyPressed(key, 0, 0);
                } else {
                    keyMappings.forEach(mapping -> mapping.click(key));
                }
                bus.post(new InputEvent.Key());
            }
            case "type" -> {
                for (char c : line.substring(5).toCharArray()) {
                    if (minecraft.screen != null) {
                        minecraft.screen.charTyped(c, 0);
                    }
                }
            }
            case "click", "drag", "release" -> {
                int x = Integer.parseInt(words[1]);
                int y = Integer.parseInt(words[2]);
                int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                if (minecraft.screen != null) {
                    if (words[0].equals("click")) {
                        minecraft.screen.mouseClicked(x, y, button);
                    } else if (words[0].equals("drag")) {
                        minecraft.screen.mouseDragged(x, y, button, x - mouseX, y - mouseY);
                    } else {
                        minecraft.screen.mouseReleased(x, y, button);
                    }
                }
                mouseX = x;
                mouseY = y;
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    // Only the Post event is fired; NeoForge fires a Pre and a Post event on every
                    // server tick.
                    bus.post(new ServerTickEvent.Post());
                }
            }
            case "unload" -> levels.values().forEach(level -> level.unloadChunk(Integer.parseInt(words[1]), Integer.parseInt(words[2])));
            case "loaded" -> levels.forEach((name, level) -> System.out.println(name + ": chunk " + words[1] + " " + words[2]
                    + (level.hasChunk(Integer.parseInt(words[1]), Integer.parseInt(words[2])) ? " loaded" : " not loaded")));
            case "config" -> setConfig(words[1], words[2]);
            case "modlist-config" -> container.getCustomExtension(IConfigScreenFactory.class)
                    .ifPresent(factory -> minecraft.setScreen(factory.createScreen(container, minecraft.screen)));
            case "frame" -> {
                ImageIO.write(frame(), "png", new File(words[1]));
                System.out.println(minecraft.screen != null ? minecraft.screen.getTitle().getString() : "no screen");
            }
            default -> System.out.println("Unknown command: " + words[0]);
        }
    }

    /**
     * Draws the HUD, then the open screen.
     */
    public static BufferedImage frame() {
        Minecraft minecraft = Minecraft.getInstance();
        BufferedImage image = new BufferedImage(minecraft.width, minecraft.height, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics guiGraphics = new GuiGraphics(image);
        // The world behind the HUD
        guiGraphics.fill(0, 0, minecraft.width, minecraft.height, 0xFF7BA4FF);
        bus.post(new RenderGuiEvent.Post(guiGraphics));
        if (minecraft.screen != null) {
            minecraft.screen.render(guiGraphics, mouseX, mouseY, 0);
        }
        return image;
    }

    private static void setBiome(Level level, String name) {
        Biome biome = new Biome();
        level.registryAccess().registryOrThrow(Registries.BIOME).register(ResourceLocation.withDefaultNamespace(name), biome);
        level.setBiome(biome);
    }

    /**
     * Moves the player, and the server loads the chunks within 8 of the player's new chunk.
     */
    private static void teleport(int x, int y, int z) {
        Minecraft.getInstance().player.setPos(x, y, z);
        for (int chunkX = (x >> 4) - 8; chunkX <= (x >> 4) + 8; chunkX++) {
            for (int chunkZ = (z >> 4) - 8; chunkZ <= (z >> 4) + 8; chunkZ++) {
                levels.get("overworld").getChunk(chunkX, chunkZ);
            }
        }
    }

    /**
     * Sets a config entry as an edited config file would; values outside an entry's range are refused.
     */
    private static void setConfig(String key, String text) {
        for (ModConfigSpec spec : container.getConfigs().values()) {
            ModConfigSpec.ConfigValue<?> entry = spec.getValues().get(key);
            if (entry instanceof ModConfigSpec.IntValue intValue) {
                int value = Integer.parseInt(text);
                if (value < intValue.min || value > intValue.max) {
                    throw new IllegalArgumentException(text);
                }
                intValue.set(value);
                return;
            }
            if (entry instanceof ModConfigSpec.BooleanValue booleanValue) {
                if (!text.equals("true") && !text.equals("false")) {
                    throw new IllegalArgumentException(text);
                }
                booleanValue.set(Boolean.parseBoolean(text));
                return;
            }
        }
        System.out.println("Unknown config entry: " + key);
    }
}

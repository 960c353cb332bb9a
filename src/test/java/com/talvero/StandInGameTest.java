package com.talvero;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game with the mod loaded, as the README's start command does, and keeps
 * what it prints (chat and log lines). The mod's static state is reset first.
 */
abstract class StandInGameTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private PrintStream systemErr;
    protected Minecraft minecraft;

    @BeforeEach
    void startGame() throws Exception {
        // Config values are static and outlive a test, so they are reset before the world starts.
        for (ModConfigSpec.ConfigValue<?> value : Config.SPEC.getValues().values()) {
            resetToDefault(value);
        }
        ChunkDataCache.clearCache();
        if (!MiniMapOverlay.isVisible()) {
            MiniMapOverlay.toggleVisibility();
        }
        systemOut = System.out;
        systemErr = System.err;
        // Both streams share one autoflushing buffer, so output() has chat and log lines in the
        // order they were printed.
        PrintStream capture = new PrintStream(output, true);
        System.setOut(capture);
        System.setErr(capture);
        Main.start("Dev");
        minecraft = Minecraft.getInstance();
    }

    @AfterEach
    void stopGame() {
        Main.stop();
        System.setOut(systemOut);
        System.setErr(systemErr);
    }

    /**
     * The generic helper binds the wildcard type, so set accepts the value that getDefault
     * returns.
     */
    private static <T> void resetToDefault(ModConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    protected void run(String... commands) throws IOException {
        for (String command : commands) {
            Main.run(command);
        }
    }

    protected String output() {
        return output.toString();
    }
}

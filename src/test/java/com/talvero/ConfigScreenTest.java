package com.talvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The panel sits at 302, 160: Unlimited Mode at y = 205, the max-chunks field at 420, 230, OP
 * Required at y = 260, and Save and Cancel at 330 and 440, y = 290.
 */
class ConfigScreenTest extends StandInGameTest {
    @BeforeEach
    void openFromTheMapAndClearTheNumber() throws IOException {
        // The field starts with the default 9, so one BACKSPACE leaves it empty and the typed
        // digits make up the whole number.
        run("key G", "click 760 425", "click 420 230", "key BACKSPACE");
    }

    @Test
    void saveWritesTheTogglesAndTheNumber() throws IOException {
        // Each toggle click flips its value from the default of true.
        run("type 25", "click 330 205", "click 330 260", "click 330 290");
        assertFalse(Config.UNLIMITED_MODE.get());
        assertEquals(25, Config.MAX_LOADED_CHUNKS.get());
        assertFalse(Config.REQUIRE_OP.get());
        assertTrue(output().contains("[CHAT] Configuration saved!"));
        assertNull(minecraft.screen);
    }

    @Test
    void anEmptyNumberShowsTheErrorAndWritesNothing() throws IOException {
        // Save with an empty field fails, and the toggle flipped before it is not written either.
        run("click 330 205", "click 330 290");
        assertTrue(output().contains("[CHAT] Error saving config: "));
        assertTrue(Config.UNLIMITED_MODE.get());
        assertInstanceOf(ConfigScreen.class, minecraft.screen);
    }

    @Test
    void cancelWritesNothing() throws IOException {
        run("type 25", "click 330 205", "click 440 290");
        assertTrue(Config.UNLIMITED_MODE.get());
        assertEquals(9, Config.MAX_LOADED_CHUNKS.get());
        assertNull(minecraft.screen);
    }

    @Test
    void theNumberStaysWithinOneTo1000() throws IOException {
        // 0 is below the range of 1 to 1000, so Save reports an error and the panel stays open.
        run("type 0", "click 330 290");
        assertTrue(output().contains("[CHAT] Error saving config: "));

        // The failed save left the panel open with 0 still in the field, so this click only
        // refocuses it before more digits go in.
        run("click 420 230", "type 1001", "click 330 290");
        assertEquals(100, Config.MAX_LOADED_CHUNKS.get());
    }
}

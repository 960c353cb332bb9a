package com.talvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;

import net.minecraft.client.main.Main;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import org.junit.jupiter.api.Test;

/**
 * The player's side. The player stands in chunk 0 0. The default map is 21 x 21 cells of 20 px
 * from x = 117, y = 20, so chunk X Z has its centre at 327 + 20 * X, 230 + 20 * Z; the sidebar's
 * Enable Chunk Loading, Config and Close buttons are at y = 400, 425 and 450 around x = 760.
 */
class ClientTest extends StandInGameTest {
    private static final int SAND = 0xFFF7E9A3;
    private static final int GRASS = 0xFF7FB238;

    @Test
    void loadingRegistersTheConfigAndTheModListConfigScreen() throws IOException {
        assertSame(Config.SPEC, Main.container.getConfigs().get(ModConfig.Type.COMMON));
        run("modlist-config");
        assertInstanceOf(ConfigurationScreen.class, minecraft.screen);
    }

    @Test
    void keysOpenTheMapOnlyFromTheGameAndToggleTheMinimap() throws IOException {
        assertEquals(2, Main.bus.post(new RegisterKeyMappingsEvent()).getMappings().size());
        run("key G");
        assertInstanceOf(ChunkLoaderScreen.class, minecraft.screen);

        ConfigScreen otherScreen = new ConfigScreen();
        minecraft.setScreen(otherScreen);
        run("key G");
        assertSame(otherScreen, minecraft.screen);

        run("key ESCAPE", "key H");
        assertFalse(MiniMapOverlay.isVisible());
        run("key H");
        assertTrue(MiniMapOverlay.isVisible());
    }

    @Test
    void mapCellsShowTheTopBlockAndGrayWhereNotScanned() throws IOException {
        run("fill 32 63 0 47 63 15 sand", "key G");
        BufferedImage frame = Main.frame();
        assertEquals(SAND, frame.getRGB(367, 230));
        // Chunk 10 0 lies beyond the 8 chunks the server loads around the player
        assertEquals(0xFF454545, frame.getRGB(527, 230));
        assertEquals(0xFF353535, frame.getRGB(357, 230));
    }

    @Test
    void mapTilesAndGridFollowTheConfig() throws IOException {
        run("fill 16 63 0 31 63 15 sand", "config mainMapTiles 5", "config showChunkGrid false", "key G");
        // 11 cells of 40 px: chunk 1 0 covers x 357 to 396, y 220 to 259, with no grid line
        BufferedImage frame = Main.frame();
        assertEquals(SAND, frame.getRGB(357, 240));
        assertEquals(SAND, frame.getRGB(390, 250));
    }

    @Test
    void clicksAndDragsEditTheSelection() throws IOException {
        run("key G", "click 387 230", "drag 407 230", "release 407 230", "click 760 400");
        assertTrue(output().contains("with 2 selected chunks"));

        // A drag that starts on a selected chunk deselects; the blank strip right of the grid
        // selects nothing
        run("click 387 230", "drag 407 230", "release 407 230", "click 407 230", "drag 387 230",
                "release 387 230", "click 545 230", "release 545 230", "click 760 400");
        assertTrue(output().contains("[CHAT] No chunks selected!"));
    }

    @Test
    void enableChunkLoadingTracksTheAreaAroundEachSelectedChunk() throws IOException {
        run("key G", "click 760 400");
        assertTrue(output().contains("[CHAT] No chunks selected! Click on chunks to select them."));
        assertEquals(0, ChunkManager.getLoadedChunkCount());

        run("click 327 230", "release 327 230", "click 760 400");
        assertTrue(output().contains("[CHAT] Added 1 chunk areas for radius 3 with 1 selected chunks"));
        assertEquals(49, ChunkManager.getLoadedChunkCount());
        assertTrue(ChunkManager.isChunkLoaded(new ChunkPos(3, -3)));
    }

    @Test
    void aRefusedAreaIsNotCounted() throws IOException {
        run("config unlimitedMode false", "key G", "click 327 230", "release 327 230", "click 760 400");
        assertTrue(output().contains("[CHAT] Added 0 chunk areas"));
        assertEquals(0, ChunkManager.getLoadedChunkCount());
    }

    @Test
    void closeAndEscapeLeaveNoScreen() throws IOException {
        run("key G", "click 760 450");
        assertNull(minecraft.screen);
        run("key G", "key ESCAPE");
        assertNull(minecraft.screen);
    }

    @Test
    void minimapShowsItsRadiusInTheCornerUntilHidden() throws IOException {
        run("config minimapRadius 3");
        // 7 cells of 6 px, 10 px from the top-right corner: x 802 to 843, y 10 to 51
        BufferedImage frame = Main.frame();
        assertEquals(GRASS, frame.getRGB(804, 12));
        assertEquals(0xFF6F6F6F, frame.getRGB(801, 30));
        assertNotEquals(GRASS, frame.getRGB(795, 30));

        run("key H");
        assertNotEquals(GRASS, Main.frame().getRGB(804, 12));
    }
}

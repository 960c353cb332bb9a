package com.talvero;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import org.lwjgl.glfw.GLFW;

/**
 * Screen with a square map of (2 * mapRadius + 1)^2 chunks centred on the player's chunk and a 180
 * px sidebar. Clicking and dragging on the map edits a selection, and the toggle button passes
 * that selection to ChunkManager.
 */
public class ChunkLoaderScreen extends Screen {
    private Button toggleButton;
    private Button closeButton;
    private Button configButton;
    private ChunkPos currentChunk;
    /**
     * Read from Config.MAIN_MAP_TILES when the screen is made; with the default 10 the map is 21 x
     * 21 cells. init, rendering and the mouse handlers all derive cell positions from this value,
     * so they must use the same one.
     */
    private int mapRadius = Config.MAIN_MAP_TILES.get(); // Number of chunks to show in each direction from center
    private Random random = new Random();
    private boolean isDragging = false;
    /**
     * Reset on every press from the state of the first chunk clicked, so one drag either only adds
     * or only removes.
     */
    private boolean dragSelectMode = true; // true = select, false = deselect
    
    // Selected chunks collection for loading as areas
    private Set<ChunkPos> selectedChunks = new HashSet<>();
    
    // Map layout, computed in init()
    private int mapX, mapY, mapSize;
    /**
     * Uses the same formula as cellSize in renderRealWorldMap. If the two differ, clicks select a
     * different chunk from the one drawn under the cursor.
     */
    private int pixelsPerChunk;
    
    public ChunkLoaderScreen() {
        super(Component.literal("Chunk Loader"));
    }
    
    @Override
    protected void init() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            // Get the chunk where the player is currently located
            int currentChunkX = minecraft.player.blockPosition().getX() >> 4; // Divide by 16 to get chunk coordinates
            int currentChunkZ = minecraft.player.blockPosition().getZ() >> 4;
            currentChunk = new ChunkPos(currentChunkX, currentChunkZ);
        }
        
        // Calculate map layout
        int sidebarWidth = 180;
        int mapPadding = 20;
        
        // The map should take up the majority of the screen, with some padding
        int maxMapWidth = this.width - sidebarWidth - 2 * mapPadding;
        // Example for a 854 x 480 window: maxMapWidth = 854 - 180 - 40 = 634 and maxMapHeight =
        // 440, so mapSize = 440, mapX = 20 + 97 = 117, mapY = 20.
        int maxMapHeight = this.height - 2 * mapPadding;
        
        // Make the map square and determine size
        mapSize = Math.min(maxMapWidth, maxMapHeight);
        mapX = mapPadding + (maxMapWidth - mapSize) / 2;
        mapY = mapPadding + (maxMapHeight - mapSize) / 2;
        // Integer division: 440 / 21 = 20, so the drawn grid is 420 px and the remaining 20 px of
        // mapSize stay blank and take no clicks.
        pixelsPerChunk = mapSize / (mapRadius * 2 + 1);
        
        // Position controls in the sidebar
        int sidebarX = this.width - sidebarWidth + 10;
        int buttonWidth = sidebarWidth - 20;
        
        // Create buttons
        this.toggleButton = Button.builder(
            Component.literal("Enable Chunk Loading"), 
            button -> toggleChunkLoading())
            .bounds(sidebarX, this.height - 85, buttonWidth, 20)
            .build();
        this.addRenderableWidget(this.toggleButton);
        
        this.configButton = Button.builder(
            Component.literal("Config"), 
            button -> openConfigScreen())
            .bounds(sidebarX, this.height - 60, buttonWidth, 20)
            .build();
        this.addRenderableWidget(this.configButton);
        
        this.closeButton = Button.builder(
            Component.literal("Close"), 
            button -> this.onClose())
            .bounds(sidebarX, this.height - 35, buttonWidth, 20)
            .build();
        this.addRenderableWidget(this.closeButton);
        
        super.init();
    }
    
    private void openConfigScreen() {
        Minecraft.getInstance().setScreen(new ConfigScreen());
    }
    
    /**
     * For each selected chunk, the whole area is added at most once, and only if at least one
     * chunk in its area is not yet loaded. totalAdded counts the areas added, not chunks.
     */
    private void toggleChunkLoading() {
        if (selectedChunks.isEmpty()) {
            // No chunks selected, show a message
            Minecraft.getInstance().player.sendSystemMessage(
                Component.literal("No chunks selected! Click on chunks to select them.")
            );
            return;
        }
        
        // The same radius is used both to test the area and to add it, so the two calls must stay
        // in step.
        int radius = 3; // Default radius for chunk area loading
        
        // Add all selected chunks using the radius
        int totalAdded = 0;
        for (ChunkPos chunk : selectedChunks) {
            // For each selected chunk, load it and all chunks within radius
            Set<ChunkPos> chunksInRadius = ChunkManager.getChunksInRadius(chunk, radius);
            
            // Find a chunk in the radius that's not already loaded
            for (ChunkPos areaChunk : chunksInRadius) {
                if (!ChunkManager.isChunkLoaded(areaChunk)) {
                    // A refused area (over the chunk limit) is not counted.
                    if (ChunkManager.addChunksInRadius(chunk, radius)) {
                        totalAdded++;
                    }
                    // Stops after the first unloaded chunk, because addChunksInRadius already
                    // covers the whole area.
                    break; // Only need to add the area once
                }
            }
        }
        
        // Show a message with the results
        String message = "Added " + totalAdded + " chunk areas for radius " + radius + " with " + selectedChunks.size() + " selected chunks";
        Minecraft.getInstance().player.sendSystemMessage(Component.literal(message));
        
        // Clear the selected chunks after configuring
        selectedChunks.clear();
    }
    
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Everything painted here goes down before the widgets, so the sidebar buttons draw on top
        // of the sidebar panel.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        // Layout constants
        int sidebarWidth = 180;
        int sidebarX = this.width - sidebarWidth;
        int sidebarEndX = this.width;
        
        // Draw sidebar background (dark grey panel)
        guiGraphics.fill(sidebarX, 0, sidebarEndX, this.height, 0xFF0E0E0E); // Dark background
        
        // Draw sidebar border (lighter gray line on left side)
        guiGraphics.fill(sidebarX, 0, sidebarX + 1, this.height, 0xFF4A4A4A); // Border line
        
        // Draw "CHUNK LOADER" title at top of sidebar
        guiGraphics.drawCenteredString(
            this.font, 
            Component.literal("Chunk Loader"), 
            sidebarX + sidebarWidth / 2, 
            15, 
            0xFFFFFF // White text
        );
        
        // Draw a horizontal separator line
        guiGraphics.fill(sidebarX + 10, 30, sidebarEndX - 10, 31, 0xFF4A4A4A);
        
        // Draw the real world map
        renderRealWorldMap(guiGraphics, mapX, mapY, mapSize);
        
        // Draw player info in sidebar
        renderPlayerInfo(guiGraphics, sidebarX + 10, 40);
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Renders the background and all widgets
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
    
    /**
     * Renders the real world map for the current screen region
     */
    private void renderRealWorldMap(GuiGraphics guiGraphics, int mapX, int mapY, int mapSize) {
        // Define map cell size
        int cellSize = mapSize / (mapRadius * 2 + 1);
        
        // Calculate actual map size to ensure even cells
        int actualMapSize = cellSize * (mapRadius * 2 + 1);
        
        // Get the level and player position
        Minecraft minecraft = Minecraft.getInstance();
        // Called every frame. scanAroundPlayer skips chunks already cached, so after the first
        // pass most frames only do lookups.
        if (minecraft.level != null && minecraft.player != null) {
            // Get player position
            BlockPos playerPos = minecraft.player.blockPosition();
            
            // Scan chunks around the player for real world data
            ChunkDataCache.scanAroundPlayer(minecraft.level, playerPos.getX(), playerPos.getZ(), mapRadius);
            
            // Center chunk for the map
            int playerChunkX = playerPos.getX() >> 4;
            // A shift, not division, so negative coordinates map to the chunk containing them.
            int playerChunkZ = playerPos.getZ() >> 4;
            
            // Iterate through all chunk positions in our radius
            for (int xChunk = -mapRadius; xChunk <= mapRadius; xChunk++) {
                for (int zChunk = -mapRadius; zChunk <= mapRadius; zChunk++) {
                    // Calculate screen position
                    int screenX = mapX + (xChunk + mapRadius) * cellSize;
                    int screenY = mapY + (zChunk + mapRadius) * cellSize;
                    
                    // Calculate world chunk position
                    int worldChunkX = playerChunkX + xChunk;
                    int worldChunkZ = playerChunkZ + zChunk;
                    ChunkPos chunkPos = new ChunkPos(worldChunkX, worldChunkZ);
                    
                    // Try to get data for this chunk from the cache
                    boolean foundChunkData = false;
                    if (ChunkDataCache.isChunkCached(chunkPos)) {
                        int[] chunkColors = ChunkDataCache.getChunkColors(chunkPos);
                        // The cache can be cleared between the contains check and the get, so the
                        // array may still be null here.
                        if (chunkColors != null) {
                            // We have real color data for this chunk!
                            foundChunkData = true;
                            
                            // Adjust rendering detail based on cell size
                            int colorSampleRate = 16; // Default sample rate - full resolution
                            // colorSampleRate is the number of samples per chunk side; the step is
                            // 16 / rate, so 16 gives step 1, 8 gives step 2 and 4 gives step 4.
                            if (cellSize < 8) {
                                colorSampleRate = 4; // Sample every 4th block for small cells
                            } else if (cellSize < 16) {
                                colorSampleRate = 8; // Sample every 2nd block for medium cells
                            }
                            
                            // Draw the chunk at the appropriate detail level
                            for (int x = 0; x < 16; x += 16/colorSampleRate) {
                                // Blocks scale to pixels by integer math. With cellSize 20, block
                                // 3 spans 3*20/16 = 3 to 4*20/16 = 5, so spans are 1 or 2 px wide
                                // and leave no gaps.
                                int pixelStartX = screenX + (x * cellSize / 16);
                                int pixelEndX = screenX + ((x + 16/colorSampleRate) * cellSize / 16);
                                
                                // Skips spans that round to zero width. This keeps fill from being
                                // called with an empty or reversed rectangle.
                                if (pixelEndX <= pixelStartX) continue;
                                
                                for (int z = 0; z < 16; z += 16/colorSampleRate) {
                                    int pixelStartZ = screenY + (z * cellSize / 16);
                                    int pixelEndZ = screenY + ((z + 16/colorSampleRate) * cellSize / 16);
                                    
                                    if (pixelEndZ <= pixelStartZ) continue;
                                    
                                    // Reads with the same z * 16 + x layout that ChunkDataCache
                                    // writes.
                                    int colorValue = chunkColors[z * 16 + x];
                                    guiGraphics.fill(pixelStartX, pixelStartZ, pixelEndX, pixelEndZ, colorValue);
                                }
                            }
                        }
                    }
                    
                    // If we don't have real data for this chunk, draw a grid cell
                    if (!foundChunkData) {
                        // Draw placeholder cell
                        guiGraphics.fill(
                            screenX, screenY, 
                            screenX + cellSize, screenY + cellSize, 
                            0xFF454545 // Gray to indicate no data
                        );
                    }
                    
                    // Draw selection indicator if this chunk is selected
                    if (selectedChunks.contains(chunkPos)) {
                        // Add a highlight overlay
                        guiGraphics.fill(
                            screenX, screenY, 
                            screenX + cellSize, screenY + cellSize, 
                            0x80FFAA00 // Semi-transparent orange
                        );
                    }
                    
                    // Draw indicator if chunk is loaded
                    if (ChunkManager.isChunkLoaded(chunkPos)) {
                        // Add a border and overlay to indicate it's loaded
                        guiGraphics.fill(
                            screenX, screenY, 
                            screenX + cellSize, screenY + cellSize, 
                            0x30FF0000 // Semi-transparent red
                        );
                        
                        // Draw border
                        guiGraphics.fill(screenX, screenY, screenX + cellSize, screenY + 2, 0xFFFF0000); // Top
                        // Overlays are drawn in order, so the loaded tint and its 2 px border go
                        // over the selection highlight.
                        guiGraphics.fill(screenX, screenY + cellSize - 2, screenX + cellSize, screenY + cellSize, 0xFFFF0000); // Bottom
                        guiGraphics.fill(screenX, screenY, screenX + 2, screenY + cellSize, 0xFFFF0000); // Left
                        guiGraphics.fill(screenX + cellSize - 2, screenY, screenX + cellSize, screenY + cellSize, 0xFFFF0000); // Right
                    }
                }
            }
        } else {
            // Fallback to synthetic map if we don't have a level (shouldn't happen in normal gameplay)
            for (int xChunk = -mapRadius; xChunk <= mapRadius; xChunk++) {
                // Colors here are keyed on offsets from the centre, not on world chunk
                // coordinates, so they do not follow the player.
                for (int zChunk = -mapRadius; zChunk <= mapRadius; zChunk++) {
                    // Calculate screen position
                    int screenX = mapX + (xChunk + mapRadius) * cellSize;
                    int screenY = mapY + (zChunk + mapRadius) * cellSize;
                    
                    // Generate synthetic terrain color based on chunk coordinates
                    int terrainColor = getTerrainColor(xChunk, zChunk);
                    
                    // Draw the chunk cell
                    guiGraphics.fill(
                        screenX, screenY, 
                        screenX + cellSize, screenY + cellSize, 
                        terrainColor
                    );
                }
            }
        }
        
        // Draw grid lines on top for better chunk visibility, while the config shows them
        if (Config.SHOW_CHUNK_GRID.get()) {
            int gridColor = 0xFF353535; // Dark gray
            
            // Draw vertical grid lines
            for (int i = 0; i <= mapRadius * 2 + 1; i++) {
                // Needs 2 * mapRadius + 2 lines to close both edges; the last one sits at mapX +
                // actualMapSize.
                int lineX = mapX + i * cellSize;
                guiGraphics.fill(lineX, mapY, lineX + 1, mapY + actualMapSize, gridColor);
            }
            
            // Draw horizontal grid lines
            for (int i = 0; i <= mapRadius * 2 + 1; i++) {
                int lineY = mapY + i * cellSize;
                guiGraphics.fill(mapX, lineY, mapX + actualMapSize, lineY + 1, gridColor);
            }
        }
        
        // Draw a border around the map
        int borderColor = 0xFF6F6F6F; // Light gray border
        // The frame is 2 px thick and lies outside actualMapSize, so it never covers cells.
        guiGraphics.fill(mapX - 2, mapY - 2, mapX + actualMapSize + 2, mapY, borderColor);                      // Top
        guiGraphics.fill(mapX - 2, mapY + actualMapSize, mapX + actualMapSize + 2, mapY + actualMapSize + 2, borderColor);  // Bottom
        guiGraphics.fill(mapX - 2, mapY, mapX, mapY + actualMapSize, borderColor);                             // Left
        guiGraphics.fill(mapX + actualMapSize, mapY, mapX + actualMapSize + 2, mapY + actualMapSize, borderColor);      // Right
        
        // Draw player marker at the center
        if (minecraft.player != null) {
            // Offset mapRadius in both axes is the centre cell, matching where the player's chunk
            // is drawn.
            int playerX = mapX + mapRadius * cellSize;
            int playerY = mapY + mapRadius * cellSize;
            
            // Create a white overlay with a subtle pulsing effect
            long time = System.currentTimeMillis();
            // sin(t / 250) repeats about every 1571 ms; scaled to 0..1 it gives alpha 120..200.
            float pulseValue = (float)Math.sin(time / 250.0) * 0.5f + 0.5f; // Pulse between 0 and 1
            int alpha = (int)(120 + pulseValue * 80); // Alpha between 120 and 200
            // Alpha goes in the top byte and white fills the low 24 bits.
            int color = (alpha << 24) | 0xFFFFFF; // ARGB format
            
            // Translucent white square over the player's chunk
            guiGraphics.fill(playerX, playerY, 
                             playerX + cellSize, 
                             playerY + cellSize, 
                             color);
            
            // Draw a smaller red square inside for contrast
            guiGraphics.fill(playerX + cellSize/3, playerY + cellSize/3, 
                             playerX + 2*cellSize/3 + 1, 
                             playerY + 2*cellSize/3 + 1, 
                             0xFFFF0000);
        }
    }
    
    /**
     * Generates a synthetic terrain color for a chunk based on coordinates.
     * This is a placeholder for actual terrain data.
     */
    private int getTerrainColor(int chunkX, int chunkZ) {
        // Generate pseudo-random colors based on location
        
        // Create a seed based on coordinates
        long seed = (chunkX * 341873128712L + chunkZ * 132897987541L);
        // Reseeding the shared Random makes each coordinate give the same color every frame. The
        // int coordinates are promoted to long by the long literals before multiplying.
        random.setSeed(seed);
        
        // Generate a terrain type (water, plains, mountains, etc.)
        double terrainType = random.nextDouble();
        
        // Split: 30% water, 40% land, 30% mountain.
        if (terrainType < 0.3) {
            // Water - blue
            return 0xFF1E5090;
        } else if (terrainType < 0.7) {
            // Land - green/brown
            int r = 150 + random.nextInt(50);
            int g = 100 + random.nextInt(100);
            int b = 50;
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        } else {
            // Mountain - gray/brown
            int r = 100 + random.nextInt(80);
            int g = 80 + random.nextInt(60);
            // Blue equals red for mountains.
            int b = r;
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }
    
    /**
     * Renders player information in the sidebar
     */
    private void renderPlayerInfo(GuiGraphics guiGraphics, int x, int y) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            // Player name
            guiGraphics.drawString(
                this.font, 
                Component.literal("PLAYER"), 
                x, y, 
                0xFFB0B0B0 // Silver
            );
            
            guiGraphics.drawString(
                this.font, 
                minecraft.player.getName().getString(), 
                x, y + 9, 
                0xFFFFFF
            );
            
            // Player position
            guiGraphics.drawString(
                this.font, 
                Component.literal("COORDINATES"), 
                x, y + 20, 
                0xFFB0B0B0 // Silver
            );
            
            BlockPos pos = minecraft.player.blockPosition();
            String coords = pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
            
            guiGraphics.drawString(
                this.font, 
                coords, 
                x, y + 29, 
                0xFFFFFF
            );
            
            // Biome info
            guiGraphics.drawString(
                this.font, 
                Component.literal("BIOME"), 
                x, y + 40, 
                0xFFB0B0B0 // Silver
            );
            
            if (minecraft.level != null) {
                Biome biome = minecraft.level.getBiome(pos).value();
                ResourceLocation biomeKey = minecraft.level.registryAccess().registryOrThrow(Registries.BIOME)
                    .getKey(biome);
                // The path must be non-empty for substring(0, 1). "dark_forest" becomes "Dark
                // forest".
                String biomeName = biomeKey.getPath();
                
                // Capitalize first letter and replace underscores with spaces
                biomeName = biomeName.substring(0, 1).toUpperCase() + biomeName.substring(1).replace("_", " ");
                
                guiGraphics.drawString(
                    this.font, 
                    biomeName, 
                    x, y + 49, 
                    0xFFFFFF
                );
            }
            
            // Selected chunks display
            guiGraphics.drawString(
                this.font, 
                Component.literal("SELECTION"), 
                x, y + 60, 
                0xFFB0B0B0 // Silver
            );
            
            // Show how many chunks are selected
            String selectionText = selectedChunks.isEmpty() ? 
                "None" : 
                selectedChunks.size() + " chunk" + (selectedChunks.size() > 1 ? "s" : "");
                
            int textColor = selectedChunks.isEmpty() ? 0xFFC0C0C0 : 0xFFCC00; // Yellow when chunks are selected
            
            guiGraphics.drawString(
                this.font, 
                selectionText, 
                x, y + 69, 
                textColor
            );
            
            // Active loaded chunks count
            guiGraphics.drawString(
                this.font, 
                Component.literal("ACTIVE LOADED"), 
                x, y + 80, 
                0xFFB0B0B0 // Silver
            );
            
            int activeChunkCount = ChunkManager.getLoadedChunkCount();
            String activeChunksText = activeChunkCount == 0 ? 
                "None" : 
                activeChunkCount + " chunk" + (activeChunkCount > 1 ? "s" : "");
            
            int activeTextColor = activeChunkCount == 0 ? 0xFFC0C0C0 : 0xFF5555; // Red when chunks are loaded
            
            guiGraphics.drawString(
                this.font, 
                activeChunksText, 
                x, y + 89, 
                activeTextColor
            );
        }
    }
    
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Check if click is within the drawn grid
        int gridSize = pixelsPerChunk * (mapRadius * 2 + 1);
        if (mouseX >= mapX && mouseX < mapX + gridSize && 
            mouseY >= mapY && mouseY < mapY + gridSize) {
            
            // Get the chunk that was clicked
            int cellX = (int)((mouseX - mapX) / pixelsPerChunk) - mapRadius;
            int cellZ = (int)((mouseY - mapY) / pixelsPerChunk) - mapRadius;
            
            // Convert to world chunk coordinates
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft.player != null) {
                BlockPos playerPos = minecraft.player.blockPosition();
                int playerChunkX = playerPos.getX() >> 4;
                int playerChunkZ = playerPos.getZ() >> 4;
                
                int worldChunkX = playerChunkX + cellX;
                int worldChunkZ = playerChunkZ + cellZ;
                
                ChunkPos clickedChunk = new ChunkPos(worldChunkX, worldChunkZ);
                
                // Start drag operation
                isDragging = true;
                
                // Determine drag mode (select or deselect) based on the first chunk clicked
                dragSelectMode = !selectedChunks.contains(clickedChunk);
                
                // Toggle selection state
                if (dragSelectMode) {
                    // Select the chunk
                    selectedChunks.add(clickedChunk);
                } else {
                    // Deselect the chunk
                    selectedChunks.remove(clickedChunk);
                }
            }
            
            // Consumes every click on the drawn grid, even with no player, so it is not passed
            // on to super.
            return true;
        }
        
        return super.mouseClicked(mouseX, mouseY, button);
    }
    
    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // A drag continues only while button 0 is held.
        if (isDragging && button == 0) {
            // If we're in dragging mode and the mouse is down, continue selecting/deselecting chunks
            
            // Check if still within the drawn grid
            int gridSize = pixelsPerChunk * (mapRadius * 2 + 1);
            if (mouseX >= mapX && mouseX < mapX + gridSize && 
                mouseY >= mapY && mouseY < mapY + gridSize) {
                
                // Get the chunk that was hovered
                int cellX = (int)((mouseX - mapX) / pixelsPerChunk) - mapRadius;
                int cellZ = (int)((mouseY - mapY) / pixelsPerChunk) - mapRadius;
                
                // Convert to world chunk coordinates
                Minecraft minecraft = Minecraft.getInstance();
                if (minecraft.player != null) {
                    BlockPos playerPos = minecraft.player.blockPosition();
                    int playerChunkX = playerPos.getX() >> 4;
                    int playerChunkZ = playerPos.getZ() >> 4;
                    
                    int worldChunkX = playerChunkX + cellX;
                    int worldChunkZ = playerChunkZ + cellZ;
                    
                    ChunkPos hoveredChunk = new ChunkPos(worldChunkX, worldChunkZ);
                    
                    // Apply the same selection/deselection action to the hovered chunk
                    if (dragSelectMode) {
                        // Continue selecting chunks
                        selectedChunks.add(hoveredChunk);
                    } else {
                        // Continue deselecting chunks
                        selectedChunks.remove(hoveredChunk);
                    }
                }
            }
            
            // Still consumed when the cursor leaves the map, so the drag is not passed on to
            // super.
            return true;
        }
        
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }
    
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Stop dragging operation
        isDragging = false;
        return super.mouseReleased(mouseX, mouseY, button);
    }
    
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
    
    @Override
    public void onClose() {
        // Setting a null screen returns straight to the game instead of to any earlier screen.
        Minecraft.getInstance().setScreen(null);
    }
}

/*
 * Declares the mod's settings in one ModConfigSpec. Each field adds a key to the shared builder
 * with its default and, for numbers, an allowed range, and SPEC is built from that builder last.
 * Static fields initialise from top to bottom, so every key defined above SPEC is part of it, and
 * a key declared below SPEC would not be.
 */
package com.talvero;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config
{
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue UNLIMITED_MODE = BUILDER
            .comment("Allow unlimited chunk loading (bypasses chunk limits)")
            .define("unlimitedMode", true);

    /**
     * The spec enforces the range bounds, and ConfigScreen's field filter uses the same 1 to 1000.
     */
    public static final ModConfigSpec.IntValue MAX_LOADED_CHUNKS = BUILDER
            .comment("Maximum number of chunks that can be loaded if unlimited mode is disabled")
            .defineInRange("maxLoadedChunks", 9, 1, 1000);

    public static final ModConfigSpec.BooleanValue REQUIRE_OP = BUILDER
            .comment("Require operator permissions to use chunk loader")
            .define("requireOp", true);

    public static final ModConfigSpec.IntValue MINIMAP_RADIUS = BUILDER
            .comment("Radius of the mini-map (larger = more terrain visible)")
            .defineInRange("minimapRadius", 8, 3, 15);

    public static final ModConfigSpec.IntValue MAIN_MAP_TILES = BUILDER
            .comment("Number of tiles visible on main map (smaller = bigger tiles)")
            .defineInRange("mainMapTiles", 10, 5, 20);

    public static final ModConfigSpec.BooleanValue SHOW_CHUNK_GRID = BUILDER
            .comment("Show grid lines on main map")
            .define("showChunkGrid", true);

    static final ModConfigSpec SPEC = BUILDER.build();
}

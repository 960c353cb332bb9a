package com.talvero;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point, constructed on the client and on a dedicated server.
 */
@Mod("farmersmcchunkloader")
public class FarmersMCChunkloader
{
    public static final Logger LOGGER = LoggerFactory.getLogger(FarmersMCChunkloader.class);

    public FarmersMCChunkloader(IEventBus modEventBus, ModContainer modContainer)
    {
        // The game keeps the config values in step with its config file.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}

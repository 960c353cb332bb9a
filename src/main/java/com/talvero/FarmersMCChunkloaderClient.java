/*
 * Client-only entry point for the mod. Its constructor registers NeoForge's generic
 * ConfigurationScreen as the factory for the mod's config screen, which builds its page from the
 * registered config specs. A client setup listener logs a greeting and the name of the signed-in
 * user.
 */
package com.talvero;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "farmersmcchunkloader", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "farmersmcchunkloader", value = Dist.CLIENT)
public class FarmersMCChunkloaderClient
{
    public FarmersMCChunkloaderClient(ModContainer container)
    {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event)
    {
        FarmersMCChunkloader.LOGGER.info("HELLO FROM CLIENT SETUP");
        FarmersMCChunkloader.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}

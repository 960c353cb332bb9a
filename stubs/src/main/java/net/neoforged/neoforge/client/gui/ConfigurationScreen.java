// Stand-in for NeoForge, written for this mod's build; not NeoForge's code.
package net.neoforged.neoforge.client.gui;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The generic config screen: lists every entry of the mod's registered configs with its value.
 * Closing it returns to the screen it was opened from.
 */
public class ConfigurationScreen extends Screen {
    private final ModContainer container;
    private final Screen parent;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.literal("Configuration"));
        this.container = container;
        this.parent = parent;
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
        int y = 40;
        for (ModConfigSpec spec : container.getConfigs().values()) {
            for (Map.Entry<String, ModConfigSpec.ConfigValue<?>> entry : spec.getValues().entrySet()) {
                guiGraphics.drawString(this.font, entry.getKey() + ": " + entry.getValue().get(), 40, y, 0xFFFFFF);
                y += 12;
            }
        }
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(parent);
    }
}

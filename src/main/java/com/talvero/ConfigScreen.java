/*
 * Shows a centred panel for editing the chunk limit, unlimited mode and the operator requirement.
 * init reads the current config into two local flags and the text field. The toggle buttons change
 * only those local copies, so nothing reaches the config until Save runs saveConfig, and Cancel
 * just closes the screen. renderBackground draws the panel frame and the static label behind the
 * widgets, using the same centred 250x160 geometry as init so the widgets land inside it.
 */
package com.talvero;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private EditBox maxChunksField;
    private Button unlimitedModeButton;
    private Button opRequiredButton;
    private Button saveButton;
    private Button cancelButton;

    /**
     * These are pending toggle states, shown on the buttons and written to the config only on
     * save.
     */
    private boolean unlimitedModeValue;
    private boolean opRequiredValue;

    public ConfigScreen() {
        super(Component.literal("Chunk Loader Config"));
    }

    @Override
    protected void init() {
        // init runs again when the window is resized, so the flags and the field are reloaded from
        // the config and unsaved edits are lost.
        int panelWidth = 250;
        int panelHeight = 160;
        // Centres the panel: a 400x240 screen gives panelX 75 and panelY 40. renderBackground
        // repeats this math and must stay in step with it.
        int panelX = (this.width - panelWidth) / 2;
        int panelY = (this.height - panelHeight) / 2;

        // Load current values
        this.unlimitedModeValue = Config.UNLIMITED_MODE.get();

        // Unlimited mode toggle
        this.unlimitedModeButton = Button.builder(Component.literal("Unlimited Mode: " + (unlimitedModeValue ? "ON" : "OFF")),
                button -> {
                    unlimitedModeValue = !unlimitedModeValue;
                    button.setMessage(Component.literal("Unlimited Mode: " + (unlimitedModeValue ? "ON" : "OFF")));
                })
                .bounds(panelX + 20, panelY + 38, 210, 20)
                .build();
        this.addRenderableWidget(this.unlimitedModeButton);

        // Max chunks field
        this.maxChunksField = new EditBox(this.font, panelX + 110, panelY + 65, 120, 20,
                Component.literal("Max Chunks"));
        // The value is set before the filter is installed, so the starting value is not passed
        // through the filter.
        this.maxChunksField.setValue(String.valueOf(Config.MAX_LOADED_CHUNKS.get()));
        // Rejects any edit that would leave text that is not a number, or a number outside the
        // config range of 1 to 1000.
        this.maxChunksField.setFilter(text -> {
            try {
                int value = Integer.parseInt(text);
                return value >= 1 && value <= 1000;
            } catch (NumberFormatException e) {
                // Empty text is let through so the field can be cleared while typing, but a lone
                // minus sign, 0 or 1001 is rejected.
                return text.isEmpty();
            }
        });
        this.addRenderableWidget(this.maxChunksField);

        // Operator required toggle
        this.opRequiredValue = Config.REQUIRE_OP.get();
        this.opRequiredButton = Button.builder(Component.literal("OP Required: " + (opRequiredValue ? "ON" : "OFF")),
                button -> {
                    opRequiredValue = !opRequiredValue;
                    button.setMessage(Component.literal("OP Required: " + (opRequiredValue ? "ON" : "OFF")));
                })
                .bounds(panelX + 20, panelY + 92, 210, 20)
                .build();
        this.addRenderableWidget(this.opRequiredButton);

        // Save button
        this.saveButton = Button.builder(Component.literal("Save"),
                button -> saveConfig())
                .bounds(panelX + 20, panelY + 125, 100, 20)
                .build();
        this.addRenderableWidget(this.saveButton);

        // Cancel button
        this.cancelButton = Button.builder(Component.literal("Cancel"),
                button -> this.onClose())
                .bounds(panelX + 130, panelY + 125, 100, 20)
                .build();
        this.addRenderableWidget(this.cancelButton);

        super.init();
    }

    /**
     * The number is parsed before anything is written. If parsing fails, all three values keep
     * their old values, and the screen stays open to show the error.
     */
    private void saveConfig() {
        try {
            // An empty field passes the filter but makes parseInt throw, which lands in the catch
            // below before any value is set.
            int maxChunks = Integer.parseInt(maxChunksField.getValue().trim());

            // Save all values to config
            Config.UNLIMITED_MODE.set(unlimitedModeValue);
            Config.MAX_LOADED_CHUNKS.set(maxChunks);

            Config.REQUIRE_OP.set(opRequiredValue);

            Minecraft.getInstance().player.sendSystemMessage(Component.literal("Configuration saved!"));
            this.onClose();
        } catch (Exception e) {
            // The message carries the exception text, such as the NumberFormatException message
            // for an empty field.
            Minecraft.getInstance().player.sendSystemMessage(Component.literal("Error saving config: " + e.getMessage()));
        }
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The default background is drawn first, so the panel lies on top of it, and render draws
        // the widgets later, over the panel.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);

        int panelWidth = 250;
        int panelHeight = 160;
        int panelX = (this.width - panelWidth) / 2;
        int panelY = (this.height - panelHeight) / 2;

        // Main panel background
        guiGraphics.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF121212);
        // One-pixel lines along each of the four edges form the panel border.
        guiGraphics.fill(panelX, panelY, panelX + panelWidth, panelY + 1, 0xFF5F5F5F);
        guiGraphics.fill(panelX, panelY + panelHeight - 1, panelX + panelWidth, panelY + panelHeight, 0xFF5F5F5F);
        guiGraphics.fill(panelX, panelY, panelX + 1, panelY + panelHeight, 0xFF5F5F5F);
        guiGraphics.fill(panelX + panelWidth - 1, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF5F5F5F);

        // Panel title
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, panelY + 15, 0xFFFFFF);

        // Separator line
        guiGraphics.fill(panelX + 10, panelY + 28, panelX + panelWidth - 10, panelY + 29, 0xFF4A4A4A);

        // Max chunks label
        guiGraphics.drawString(this.font, Component.literal("Max Chunks:"), panelX + 20, panelY + 70, 0xFFDFDFDF);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Delegates to Screen.render, which draws the background above and then the widgets added
        // in init.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}

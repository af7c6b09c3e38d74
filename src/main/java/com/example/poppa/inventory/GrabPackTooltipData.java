package com.example.poppa.inventory;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

// What a filled grab pack shows in its tooltip: left hand, right hands (active first), Glowby, rings.
public record GrabPackTooltipData(ItemStack left, List<ItemStack> rightHands, ItemStack glowby, ItemStack rings) implements TooltipComponent {
}

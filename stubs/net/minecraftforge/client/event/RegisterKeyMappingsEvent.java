// Stand-in for Forge's RegisterKeyMappingsEvent, not the real class.
package net.minecraftforge.client.event;

import java.util.Arrays;
import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        Options o = Minecraft.m_91087_().f_91066_;
        o.f_92059_ = Arrays.copyOf(o.f_92059_, o.f_92059_.length + 1);
        o.f_92059_[o.f_92059_.length - 1] = key;
    }
}

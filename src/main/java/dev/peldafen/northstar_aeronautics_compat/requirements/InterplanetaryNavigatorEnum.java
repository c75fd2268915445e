/*
 * Three-state result of the interplanetary navigator check, sent over the network as a single byte
 * by CODEC, which pairs write with read.
 */
package dev.peldafen.northstar_aeronautics_compat.requirements;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;

public enum InterplanetaryNavigatorEnum {
    NotRequired((byte)0x0),
    Present((byte)0x1),
    NotPresent((byte)0x2);

    public final byte value;

    InterplanetaryNavigatorEnum(byte value) {
        this.value = value;
    }

    static void write(ByteBuf buf, InterplanetaryNavigatorEnum navigator) {
        buf.writeByte(navigator.value);
    }

    static InterplanetaryNavigatorEnum read(ByteBuf buf) {
        byte code = buf.readByte();
        // Any byte other than 1 or 2, including 0 and unknown codes, decodes as NotRequired
        // instead of failing.
        return switch (code) {
            case 0x1 -> Present;
            case 0x2 -> NotPresent;
            default -> NotRequired;
        };
    }

    public static StreamCodec<ByteBuf, InterplanetaryNavigatorEnum> CODEC =
        StreamCodec.of(InterplanetaryNavigatorEnum::write, InterplanetaryNavigatorEnum::read);
}

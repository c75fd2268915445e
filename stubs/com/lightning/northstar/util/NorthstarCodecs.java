// Northstar stand-in.
package com.lightning.northstar.util;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public class NorthstarCodecs {
    public static <T> StreamCodec<ByteBuf, T> nullableStream(StreamCodec<ByteBuf, T> codec) {
        return StreamCodec.of((buf, value) -> {
            buf.writeBoolean(value != null);
            if (value != null)
                codec.encode(buf, value);
        }, buf -> buf.readBoolean() ? codec.decode(buf) : null);
    }
}

// Stand-in for Forge's NetworkEvent: a handler's context.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        /** One thread: the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }
        /** No reply goes back to the client in this host. */
        public void setPacketHandled(boolean handled) { }
    }
}

/*
 * Client-only entry point whose initializer is empty, so it performs no setup when the client
 * starts.
 */
package caltara.consistentsprinting.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ConsistentSprintingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}

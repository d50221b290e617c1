/*
 * Gives Mod Menu a factory that builds the AutoConfig screen for ThunderConfig, returning to the
 * given parent screen when closed.
 */
package com.jallelin.thundercountdown.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfigClient.getConfigScreen(ThunderConfig.class, parent).get();
    }
}

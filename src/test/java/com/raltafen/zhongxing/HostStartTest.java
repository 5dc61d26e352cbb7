/*
 * Checks that ServiceLoader finds the plug-in as a web plug-in named ZxService. It also checks
 * that the host context holds the plug-in bean, both controllers, both platform pollers and the
 * task mapper.
 */
package com.raltafen.zhongxing;

import com.raltafen.jlego.core.JLegoPlugin;
import com.raltafen.jlego.core.JLegoPluginType;
import com.raltafen.zhongxing.TimeingTask.SelectInPlatForm;
import com.raltafen.zhongxing.TimeingTask.SelectOutPlatForm;
import com.raltafen.zhongxing.controller.HanController;
import com.raltafen.zhongxing.controller.ReceiveController;
import com.raltafen.zhongxing.mapper.ZxPlatTaskMapper;

import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

import static com.raltafen.zhongxing.Site.context;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class HostStartTest {

    @Test
    void hostFindsPluginAndStartsItsContext() {
        // Only the first provider found is checked.
        JLegoPlugin plugin = ServiceLoader.load(JLegoPlugin.class).iterator().next();
        assertEquals("ZxService", plugin.getName());
        assertEquals(JLegoPluginType.WEB, plugin.getType());
        assertNotNull(context.getBean(ZxServicePlugin.class));
        for (Class<?> part : new Class<?>[]{HanController.class, ReceiveController.class, SelectInPlatForm.class,
                SelectOutPlatForm.class, ZxPlatTaskMapper.class}) {
            assertNotNull(context.getBean(part));
        }
    }
}

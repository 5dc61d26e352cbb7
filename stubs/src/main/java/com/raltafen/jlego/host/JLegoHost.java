package com.raltafen.jlego.host;

import com.raltafen.jlego.core.JLegoPlugin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-in for the host platform, which is not rebuilt here: it finds the plug-ins registered for
 * java.util.ServiceLoader, runs one Spring Boot application with them as sources (DataSource,
 * MyBatis and web come from auto-configuration), then calls build(context) on each in getOrder()
 * order.
 */
@SpringBootApplication
public class JLegoHost {
    private static final Logger logger = LoggerFactory.getLogger(JLegoHost.class);

    public static void main(String[] args) {
        run(args);
    }

    public static ConfigurableApplicationContext run(String... args) {
        List<JLegoPlugin> plugins = new ArrayList<>();
        ServiceLoader.load(JLegoPlugin.class).forEach(plugins::add);
        plugins.sort(Comparator.comparingInt(JLegoPlugin::getOrder));
        List<Class<?>> sources = new ArrayList<>();
        sources.add(JLegoHost.class);
        plugins.forEach(plugin -> sources.add(plugin.getClass()));
        ConfigurableApplicationContext context = SpringApplication.run(sources.toArray(new Class<?>[0]), args);
        for (JLegoPlugin plugin : plugins) {
            plugin.build(context);
            logger.info("plug-in {} started, type {}", plugin.getName(), plugin.getType());
        }
        return context;
    }
}

package com.bralavex.retroapi;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the host in a JVM of its own, with and without a mod {@code stationapi} on the class path, and reads
 * what {@link RetroAPIPreLaunch} logged.
 */
public class RetroAPIPreLaunchTest {
    /** The game of these runs: it does nothing. */
    public static void main(String[] args) {
    }

    @Test
    void forcesBlockInitWithoutStationAPI() throws Exception {
        String out = start("");
        assertTrue(out.contains("RetroAPI preLaunch: forcing Block-first static init"), out);
        assertFalse(out.contains("StationAPI present"), out);
    }

    @Test
    void defersToStationAPI(@TempDir Path stationApi) throws Exception {
        Files.writeString(stationApi.resolve("fabric.mod.json"), "{\"id\": \"stationapi\"}");
        String out = start(stationApi + File.pathSeparator);
        assertTrue(out.contains("RetroAPI preLaunch: StationAPI present - deferring"), out);
        assertFalse(out.contains("forcing Block-first static init"), out);
    }

    /** Runs the host with this JVM's agent and class path, the latter after {@code classPathHead}. */
    private static String start(String classPathHead) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            if (arg.startsWith("-javaagent:")) command.add(arg);
        }
        command.addAll(List.of("-cp", classPathHead + System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.Host", RetroAPIPreLaunchTest.class.getName()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), out);
        return out;
    }
}

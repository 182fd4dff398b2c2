package com.g3n.cabinvalley;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as the README does, with extra mod folders, types the commands, returns what it printed. */
public final class Game {

    public static String play(Path gameDir, List<String> modDirs, String... commands) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.gameDir=" + gameDir, "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.FabricLoaderImpl"));
        cmd.addAll(modDirs);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (var in = p.getOutputStream()) { in.write(String.join("\n", commands).getBytes()); }
        return new String(p.getInputStream().readAllBytes());
    }

    public static String play(Path gameDir, String... commands) throws Exception {
        return play(gameDir, List.of(), commands);
    }
}

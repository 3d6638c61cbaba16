import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by maven-antrun-plugin in generate-sources.
 * Arguments: the project's base directory and the framework-res.apk that aapt links against.
 *
 * 1. dagger-android-support is built against the old support library: Jetifier points it at
 *    AndroidX, as an Android build does.
 * 2. Every AAR copied to target/aars (and target/test-aars) is unpacked: its classes.jar goes into
 *    target/classes (test-classes), its res/ and manifest package go to aapt.
 * 3. Debian's aapt links src/main/res with the AARs' res/ into target/resources.ap_ and writes R
 *    for the app and every AAR package into target/generated-sources/r.
 * 4. Robolectric's test_config.properties points its tests at those resources and the manifest.
 */
public class AndroidBuild {
    private static final String APP_PACKAGE = "com.pelnovel.stockmanager";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", manifest.toString(), "-S",
                base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        for (Path aar : aars(target.resolve("aars"))) {
            Path dir = unpack(jetifyIfNeeded(aar, target), target.resolve("aar"),
                    target.resolve("classes"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            if (Files.isDirectory(dir.resolve("res"))) {
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
        }
        for (Path aar : aars(target.resolve("test-aars"))) {
            unpack(aar, target.resolve("test-aar"), target.resolve("test-classes"));
        }

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        command.addAll(List.of("-I", frameworkRes, "-J", rDir.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    private static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    private static Path jetifyIfNeeded(Path aar, Path target) throws IOException {
        if (!aar.getFileName().toString().startsWith("dagger-android-support-")) return aar;
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        // Java can't reach the Kotlin $default overloads, so every argument is given.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false,
                        false, true, false, false, null)
                .transform(Set.of(new FileMapping(aar.toFile(), out.toFile())), false);
        return out;
    }

    /** Unpacks one AAR into its own folder and its classes.jar into classesDir. */
    private static Path unpack(Path aar, Path into, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = into.resolve(name);
        unzip(Files.newInputStream(aar), dir);
        Path classes = dir.resolve("classes.jar");
        if (Files.exists(classes)) unzip(Files.newInputStream(classes), classesDir);
        return dir;
    }

    private static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into)) continue;
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }
}

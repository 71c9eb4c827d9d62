/*
 * Turns a folder of AAR archives into inputs a plain JVM build can compile against, then runs aapt
 * once over all of them. main walks the main AARs in sorted order, swapping each listed one for a
 * Jetifier-rewritten copy. unpackAar streams each archive, sending nested jars to unpackJar and
 * XML resources through fixForAapt1. Two lists grow across that loop: the aapt arguments gain an
 * -S per library resource folder, and the package list gains each manifest's package. Both are
 * used only after the loop, when the single aapt process is started.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that pom.xml runs in generate-sources: makes the library AARs usable by a JVM build.
 * Each AAR in &lt;aar&gt;/main is rewritten from android.support to AndroidX by Jetifier when it is
 * named in the third argument, its classes.jar and libs/*.jar are unpacked into target/classes, and
 * its res/ is kept, with the three changes that Debian's aapt v1 needs. aapt then links the app's
 * resources over the libraries' into R.java for every package and target/resources.ap_. The AARs
 * in &lt;aar&gt;/test are unpacked into target/test-classes.
 * Arguments: the AAR folder, the target folder, the comma-separated AARs to jetify.
 */
public class AndroidBuild {
    /**
     * Seed of the package list given to --extra-packages; library packages are appended after
     * these in AAR order.
     */
    private static final String[] APP_PACKAGES = {"cn.zaltevel.core", "com.zaltevel.login", "cn.zaltevel.station"};

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        // Names are matched against the AAR file name without .aar, so "foo" selects foo.aar; a
        // name repeated in the list makes Set.of throw.
        Set<String> jetify = Set.of(args[2].split(","));
        // Fixed aapt arguments: -m with -J writes R.java under generated-sources/r and -F writes
        // the packaged resources; library -S entries and --extra-packages are appended below.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-A", "src/main/assets",
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>(List.of(APP_PACKAGES));
        for (Path aar : list(aars.resolve("main"))) {
            String name = aar.getFileName().toString().replace(".aar", "");
            // Only the path changes, so the res folder below is still named after the original
            // AAR.
            if (jetify.contains(name)) aar = jetified(aar, aars.resolve("jetified"));
            Path res = aars.resolve("res").resolve(name);
            // Clearing first keeps resource files from an earlier run, for example of another
            // version of this AAR, out of the aapt input.
            deleteTree(res);
            String manifest = unpackAar(aar, target.resolve("classes"), res);
            // The first package attribute found is used; an AAR without a manifest yields an empty
            // string and adds no package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find()) packages.add(m.group(1));
            if (Files.isDirectory(res.resolve("res"))) {
                command.add("-S");
                command.add(res.resolve("res").toString());
            }
        }
        // Test AARs only supply classes: a null res skips their resources, and their manifests are
        // ignored, so they add nothing to the aapt call.
        for (Path aar : list(aars.resolve("test"))) unpackAar(aar, target.resolve("test-classes"), null);
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // inheritIO sends aapt's output to this build's console, and a non-zero exit aborts the
        // step with an exception.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    private static List<Path> list(Path dir) throws IOException {
        // A missing main or test folder counts as empty rather than an error.
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the order in which classes overwrite one another and -S entries are
            // added, run after run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    private static Path jetified(Path aar, Path dir) throws IOException {
        Path out = dir.resolve(aar.getFileName());
        // The cached copy is reused only when strictly newer than the source AAR; equal times
        // rerun Jetifier.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0) return out;
        Files.createDirectories(dir);
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    /** Unpacks the jars of an AAR into classes and, when res is given, its res/; returns its manifest. */
    private static String unpackAar(Path aar, Path classes, Path res) throws IOException {
        String manifest = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Nested jars are read straight from the current entry by wrapping the same
                // stream, with no temporary file.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(new ZipInputStream(zip), classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                } else if (res != null && n.startsWith("res/")) {
                    Path out = res.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] bytes = zip.readAllBytes();
                    // Only XML goes through fixForAapt1; images and other files are copied byte
                    // for byte.
                    Files.write(out, n.endsWith(".xml") ? fixForAapt1(n, bytes) : bytes);
                }
            }
        }
        return manifest;
    }

    private static void unpackJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests, signature files and module-info classes are dropped, so they are not
            // merged into the shared classes folder.
            if (e.isDirectory() || n.matches("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA))") || n.endsWith("module-info.class")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying reads only the current entry, and REPLACE_EXISTING lets a later jar or a
            // rerun overwrite a class of the same name.
            Files.copy(jar, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The three changes that let aapt v1 read AndroidX resources. */
    private static byte[] fixForAapt1(String name, byte[] bytes) {
        String xml = new String(bytes, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            // Example: <id name="foo"/> becomes <item type="id" name="foo"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For attr tags naming an android: attribute, every format attribute is removed, e.g.
            // <attr name="android:text" format="string"/> becomes <attr name="android:text"/>;
            // quoteReplacement keeps any $ or backslash in the tag literal.
            Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll(" format=\"[^\"]*\"", "")));
            m.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // Every "@id/ reference becomes "@+id/, so an id used before its declaration is
            // created rather than looked up.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}

/*
 * Prepares Android resources for a plain JVM build. main unpacks each AAR from target/aars into
 * target/aar/<name>, copies the classes of its jars (found by jarsOf) into target/classes through
 * unzip, and passes its res folder through rewriteRes into res-aapt. It then runs a single aapt
 * package over the project's res folders and every res-aapt copy, and writes the Robolectric
 * property file last. A .done marker skips an AAR's unpacking on later runs, but its R.txt,
 * manifest package and res-aapt folder are still collected on every run.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars,
 * puts their classes into target/classes, rewrites a copy of their res/ so that Debian's aapt v1
 * accepts it, runs aapt to make R (for com.vallador and each library package with resources) and the
 * resource APK, and writes the test_config.properties that Robolectric reads.
 * Usage: java buildtools/AndroidResources.java PROJECT_DIR
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve; the file
     * must exist on the build machine or aapt fails.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is required, and with no argument this throws ArrayIndexOutOfBoundsException.
        // Making the path absolute keeps the paths written into the property file independent of
        // the working directory.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path unpacked = target.resolve("aar");
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        // The project's folders go first in the -S list. With several -S folders aapt takes the
        // leftmost match, so the project's own resources win over a library's.
        for (String dir : new String[]{"src/main/res", "stubs/res"}) {
            if (Files.isDirectory(base.resolve(dir))) resDirs.add(base.resolve(dir).toString());
        }
        List<Path> aars;
        // Files.list throws if target/aars is missing. Sorting makes the order of library folders,
        // and so of -S and --extra-packages, the same on every run.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, target/aars/foo.aar is unpacked into target/aar/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // .done is written only after unpacking, class copying and the rewrite have all
            // succeeded, so a run that fails partway redoes that AAR next time.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                for (Path jar : jarsOf(dir)) unzip(jar, classes);
                if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"), dir.resolve("res-aapt"));
                Files.writeString(dir.resolve(".done"), "");
            }
            Path rTxt = dir.resolve("R.txt");
            // Only a library with a non-empty R.txt contributes a package, and its unpacked
            // AndroidManifest.xml must exist or readString throws. The first package="..." found
            // is taken, and a repeat is skipped so each package is listed once.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
            // This check sits outside the .done block so that cached libraries still add their
            // rewritten resources.
            if (Files.isDirectory(dir.resolve("res-aapt"))) resDirs.add(dir.resolve("res-aapt").toString());
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m with -J writes the R sources under rDir, -F writes the resource APK, -f overwrites an
        // existing one, and --auto-add-overlay lets later -S folders add resources the earlier
        // ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // The packages are joined with ':', so x.y and z.w become "x.y:z.w", and aapt writes an R
        // class for each of them as well.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // the property file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Writing it into target/classes puts it on the test classpath with the compiled classes.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.vallador\n");
    }

    /**
     * classes.jar comes first, then every .jar in libs in listing order. Because unzip replaces
     * existing files, a later jar overwrites a same-named class from an earlier one.
     */
    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        }
        return jars;
    }

    /**
     * Reads the archive as a stream and writes each kept entry under to, creating parent folders
     * as needed.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips folder entries, everything under META-INF except services files, and
                // module-info.class, so signatures and manifests from many jars are not piled into
                // target/classes.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") || n.endsWith("module-info.class")) continue;
                Path out = to.resolve(n).normalize();
                // An entry such as ../x normalizes to a path outside to and is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies res/ while rewriting what aapt v1 against the API 29 framework refuses. */
    static void rewriteRes(Path res, Path out) throws IOException {
        // The work runs in two passes. The first collects every macro and every percent-valued
        // dimen from all XML files, so the second pass can rewrite references in files read before
        // the definitions.
        Map<String, String> macros = new HashMap<>();
        Set<String> fractions = new HashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // This only matches a macro written on one element with plain text inside; a macro with
        // nested tags is not collected.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // A dimen whose text is a number with % or %p, such as 50% or -12.5%p, is recorded by
            // name so references to it can be turned into @fraction.
            Matcher d = Pattern.compile("<dimen name=\"([^\"]+)\">[-\\d.]+%p?</dimen>").matcher(Files.readString(f));
            while (d.find()) fractions.add(d.group(1));
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
            // The first -vNN in the folder name decides: values-v31 and layout-v33 are left out,
            // while values-v21 and drawable-night are copied.
            if (v.find() && Integer.parseInt(v.group(1)) >= 31) continue;
            // The output keeps the folder and file layout of res, relative to out.
            Path dest = out.resolve(res.relativize(f));
            Files.createDirectories(dest.getParent());
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f);
            // Macro definitions are removed. An @macro/name reference ending an attribute value or
            // forming a whole element text is replaced by the macro's trimmed value.
            x = macro.matcher(x).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // References to percent dimens become @fraction, either inside an attribute value or
            // as element text, to match the items rewritten below.
            for (String d : fractions) x = x.replace("@dimen/" + d + "<", "@fraction/" + d + "<").replace("@dimen/" + d + "\"", "@fraction/" + d + "\"");
            if (folder.startsWith("values")) {
                // In values folders, <id name="x"/> becomes <item type="id" name="x"/>, and a
                // percent dimen becomes a fraction item with the same text.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%p?)</dimen>", "<item type=\"fraction\" name=\"$1\">$2</item>");
                // Redeclared android: attributes lose their format, in either attribute order, so
                // only the framework's definition applies.
                x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                // The bare android:lStar declaration becomes a local float attribute
                // android_lStar, which the non-values branch below refers to.
                x = x.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // Outside values, every @id reference becomes @+id, so an id that is used but
                // never declared is still created.
                x = x.replace("\"@id/", "\"@+id/");
                if (x.contains("android:lStar")) {
                    x = x.replace("android:lStar", "app:android_lStar");
                    // app:android_lStar needs the res-auto namespace, so it is declared just
                    // before xmlns:android unless the file already declares xmlns:app.
                    if (!x.contains("xmlns:app=")) x = x.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
                }
            }
            Files.writeString(dest, x);
        }
    }
}

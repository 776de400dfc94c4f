// Single-file Java program (run as `java tools/AaptLink.java ...`, JDK 11+); no dependencies.
// 1. copies each unpacked AAR's res/ to OUT/lib-res/NAME/res, rewriting what aapt v1 (Debian's
//    aapt, framework-res of API 29) can't read:
//      <id name="x"/>                      -> <item type="id" name="x"/>
//      <macro name="m">V</macro>           -> dropped, and every @macro/m in that library -> V
//      <attr name="android:x" format=".."> -> format dropped (a redefinition of a framework attr)
//      android:lStar (API 31, unknown to API 29's framework-res) -> dropped from attrs/styleables
//      res dirs qualified -v30 and up       -> skipped (aapt's framework knows at most API 29)
//      <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>
//      "@id/x" in layouts etc.              -> "@+id/x" (aapt2 accepts forward refs, aapt v1 doesn't)
// 2. runs aapt package once over the app's res + all library res (--auto-add-overlay) ->
//    app R.java (final ids), R.txt and the resource apk (.ap_)
// 3. writes an R.java for every library package that has a non-empty R.txt, with only that
//    library's symbols and the values from the app's R.txt (like AGP's non-final library R).
// usage: java AaptLink.java AAPT FRAMEWORK_APK MANIFEST APP_RES AARS_DIR OUT_DIR GEN_DIR AP_FILE [OPTION ...]
//   options: assets=DIR (raw assets, repeatable), res=PACKAGE=DIR (a source library's res: its R is
//   the app's, written under PACKAGE, as aapt --extra-packages does), package=NAME (the R package when
//   it is not the manifest's), extra=PACKAGE (the app's R again under PACKAGE), keep=FILE (an R.java the project commits: aapt's copy is dropped)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AaptLink {
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
  static final Pattern LSTAR_DECL = Pattern.compile("<attr\\s+name=\"android:lStar\"\\s*/>");
  static final Pattern LSTAR_USE = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=$|-)");

  public static void main(String[] a) throws Exception {
    String aapt = a[0], framework = a[1], manifest = a[2], appRes = a[3];
    Path aars = Paths.get(a[4]), out = Paths.get(a[5]), gen = Paths.get(a[6]), apFile = Paths.get(a[7]);
    int maxApi = 29;
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest, "-I", framework, "-J", gen.toString(),
        "-F", apFile.toString(), "--output-text-symbols", out.toString()));
    if (Files.isDirectory(Paths.get(appRes))) { cmd.add("-S"); cmd.add(appRes); }
    List<String> extraPackages = new ArrayList<>();
    String appPkg = readPackage(Paths.get(manifest));
    Path keep = null;
    for (int i = 8; i < a.length; i++) {
      String[] kv = a[i].split("=", 2);
      switch (kv[0]) {
        case "assets": if (Files.isDirectory(Paths.get(kv[1]))) { cmd.add("-A"); cmd.add(kv[1]); } break;
        case "res": { String[] pd = kv[1].split("=", 2); extraPackages.add(pd[0]); cmd.add("-S"); cmd.add(pd[1]); break; }
        case "extra": extraPackages.add(kv[1]); break;
        case "package": appPkg = kv[1]; cmd.add("--custom-package"); cmd.add(kv[1]); break;
        case "keep": keep = Paths.get(kv[1]); break;
        default: throw new IllegalArgumentException(a[i]);
      }
    }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Map<String, Path> libSymbols = new TreeMap<>(); // package -> R.txt
    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path dst = out.resolve("lib-res").resolve(lib.getFileName()).resolve("res");
        filterRes(res, dst, maxApi);
        cmd.add("-S"); cmd.add(dst.toString());
      }
      Path rtxt = lib.resolve("R.txt");
      Path man = lib.resolve("AndroidManifest.xml");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find()) libSymbols.merge(m.group(1), rtxt, (x, y) -> x);
      }
    }
    Files.createDirectories(gen);
    Files.createDirectories(apFile.getParent());
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(1); }
    // app's symbols: "int attr foo 0x7f010000", "int[] styleable Foo { ... }", "int styleable Foo_bar 3"
    Map<String, String> appSyms = new HashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] t = line.split(" ", 4);
      if (t.length == 4) appSyms.put(t[1] + " " + t[2], line);
    }
    if (keep != null && Files.exists(keep)) Files.deleteIfExists(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    int missing = 0;
    for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
      String pkg = e.getKey();
      if (pkg.equals(appPkg) || extraPackages.contains(pkg)) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      for (String line : Files.readAllLines(e.getValue())) {
        String[] t = line.split(" ", 4);
        if (t.length < 4) continue;
        String app = appSyms.get(t[1] + " " + t[2]);
        if (app == null && t[1].equals("styleable") && t[2].contains("_android_")) {
          // e.g. ColorStateListItem_android_lStar -> index of ColorStateListItem_lStar (same meaning)
          String alt = appSyms.get("styleable " + t[2].replace("_android_", "_"));
          if (alt != null) app = alt.replace(" " + t[2].replace("_android_", "_") + " ", " " + t[2] + " ");
        }
        if (app == null && t[0].equals("int") && !t[1].equals("styleable")) {
          app = "int " + t[1] + " " + t[2] + " 0"; // only in skipped -v30+ dirs: field kept, id 0 (= no resource)
        }
        if (app == null) { missing++; System.out.println("AaptLink: no value for " + pkg + ".R." + t[1] + "." + t[2]); continue; }
        String[] v = app.split(" ", 4);
        String decl = v[0].equals("int[]")
            ? "public static int[] " + v[2] + " = " + v[3].replace("{", "new int[] {") + ";"
            : "public static int " + v[2] + " = " + v[3] + ";";
        byType.computeIfAbsent(v[1], k -> new ArrayList<>()).add(decl);
      }
      StringBuilder sb = new StringBuilder("/* generated by AaptLink from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }
    System.out.println("AaptLink: " + libSymbols.size() + " library R classes, " + missing + " library symbols dropped by filtering");
  }

  static String readPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : "";
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void filterRes(Path src, Path dst, int maxApi) throws IOException {
    // pass 1: macros of this library
    Map<String, String> macros = new HashMap<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
        Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      Matcher q = VERSION_QUALIFIER.matcher(dir);
      if (q.find() && Integer.parseInt(q.group(1)) > maxApi) continue;
      Path t = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(t.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
      String x = Files.readString(f, StandardCharsets.UTF_8);
      String y = x;
      if (dir.startsWith("values")) {
        y = MACRO.matcher(y).replaceAll("");
        y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
        y = ANDROID_ATTR_FORMAT.matcher(y).replaceAll("<attr name=\"$1\"");
        y = ANDROID_ATTR_FORMAT2.matcher(y).replaceAll("<attr name=\"$1\"");
        y = LSTAR_DECL.matcher(y).replaceAll("");
        y = FRACTION_DIMEN.matcher(y).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
      }
      y = LSTAR_USE.matcher(y).replaceAll("");
      if (!dir.startsWith("values")) y = y.replace("\"@id/", "\"@+id/"); // aapt2 allows forward @id refs
      if (y.contains("@macro/")) {
        for (int i = 0; i < 5 && y.contains("@macro/"); i++) { // macros may refer to macros
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          m.appendTail(sb);
          y = sb.toString();
        }
      }
      Files.writeString(t, y, StandardCharsets.UTF_8);
    }
  }
}

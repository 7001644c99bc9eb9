#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources), run from the project root.

Debian's aapt (v1) builds the app's resources merged with every library's, against framework-res:
- each aar (target/aar/*.aar) is unpacked, and gets its res/ rewritten into forms aapt v1 accepts (target/libres);
- aapt writes R.java for the app and the resource package that Robolectric loads (target/resources.ap_);
- each library gets its own R class from its R.txt, with the app's final ids;
- the classes of each aar go to target/classes, so that they are on the compile and test classpath;
- target/test-config holds Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
GEN = os.path.join(TARGET, "generated-sources/r")
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def rewrite_values(text, macros, known_attrs):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()
        body = []
        for attr in re.findall(r"<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>", m.group(2), re.S):
            name = re.search(r"name=\"([^\"]+)\"", attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                if name[8:] not in known_attrs:
                    continue
                attr = re.sub(r"\s+format=\"[^\"]*\"", "", attr)
            body.append(attr)
        return m.group(1) + "\n".join(body) + "</declare-styleable>"

    return re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst, known_attrs):
    macros = {}
    for f in glob.glob(os.path.join(src, "values*/*.xml")):
        for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros, known_attrs)
            else:
                for mname, value in macros.items():
                    text = text.replace("@macro/" + mname, value)
                text = text.replace("@id/", "@+id/")
            open(os.path.join(dst, folder, name), "w", encoding="utf-8").write(text)


def read_r_txt(path):
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, final):
    """Writes package.R with the ids of the app's final R.txt. Each styleable array is rebuilt from
    its children's attribute names (an aar's R.txt holds placeholder ids) and sorted, and the child
    indexes follow; framework attrs keep the ids the R.txt gives."""
    arrays = {name: [v.strip() for v in value.strip().strip("{}").split(",") if v.strip()]
              for kind, rtype, name, value in rows if rtype == "styleable" and kind == "int[]"}
    children = {}
    for kind, rtype, name, value in rows:
        if rtype == "styleable" and kind == "int":
            parent = max((a for a in arrays if name.startswith(a + "_")), key=len)
            attr = name[len(parent) + 1:]
            index = int(value)
            attr_id = arrays[parent][index] if attr.startswith("android_") else final.get(("attr", attr), "0")
            children.setdefault(parent, []).append((name, index, attr_id))
    rebuilt = {}
    for parent, entries in children.items():
        ordered = sorted(entries, key=lambda e: int(e[2], 16))
        rebuilt[parent] = ([e[2] for e in ordered], {e[0]: pos for pos, e in enumerate(ordered)})
    types = {}
    for kind, rtype, name, value in rows:
        types.setdefault(rtype, []).append((kind, name, value.strip()))
    out = ["package %s;\n\npublic final class R {" % package]
    for rtype, entries in sorted(types.items()):
        out.append("  public static final class %s {" % rtype)
        for kind, name, value in entries:
            if rtype == "styleable" and kind == "int[]":
                out.append("    public static final int[] %s = { %s };" % (name, ", ".join(rebuilt.get(name, ([], {}))[0])))
            elif rtype == "styleable":
                parent = max((a for a in arrays if name.startswith(a + "_")), key=len)
                out.append("    public static final int %s = %d;" % (name, rebuilt[parent][1][name]))
            else:
                out.append("    public static final int %s = %s;" % (name, final.get((rtype, name), value)))
        out.append("  }")
    out.append("}\n")
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(out))


def parse_final(path):
    return {(rtype, name): value.strip() for kind, rtype, name, value in read_r_txt(path) if rtype != "styleable"}


def main():
    known = framework_attrs()
    libres = os.path.join(TARGET, "libres")
    shutil.rmtree(libres, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for archive in sorted(glob.glob(os.path.join(TARGET, "aar/*.aar"))):
        aar = archive[:-4]
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(archive) as z:
            z.extractall(aar)
        package = re.search(r"package=\"([^\"]+)\"", open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith((".class", ".kotlin_module")):
                            z.extract(entry, classes)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            dst = os.path.join(libres, os.path.basename(aar))
            copy_res(os.path.join(aar, "res"), dst, known)
            libraries.append((package, aar, dst))
        elif os.path.exists(os.path.join(aar, "R.txt")):
            libraries.append((package, aar, None))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
               "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(TARGET, "resources.ap_"),
               "--output-text-symbols", TARGET, "-S", os.path.join(ROOT, "src/main/res")]
    for _, _, dst in libraries:
        if dst:
            command += ["-S", dst]
    subprocess.run(command, check=True)
    final = parse_final(os.path.join(TARGET, "R.txt"))
    app_package = re.search(r"package=\"([^\"]+)\"", open(MANIFEST).read()).group(1)
    rows = {}
    for package, aar, _ in libraries:
        if package != app_package and os.path.exists(os.path.join(aar, "R.txt")):
            merged = rows.setdefault(package, {})
            for row in read_r_txt(os.path.join(aar, "R.txt")):
                merged[(row[1], row[2])] = row
    for package, merged in rows.items():
        write_r(package, list(merged.values()), final)
    config = os.path.join(TARGET, "test-config/com/android/tools")
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(TARGET, "assets")
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), see pom.xml.

1. Mirrors src/main/java into target/included-src, leaving out what build-excluded.txt lists.
2. Unzips the AARs that dependency:copy-dependencies put in target/aar-files: their classes.jar and
   libs/*.jar go into target/classes, their res/ into target/aar-res (rewritten so that Debian's
   Android-10 aapt can link it, -v31+ folders left out).
3. Runs aapt: R.java of the app and of each library package, and target/resources.ap_ for Robolectric.
Usage: prepare-build.py BASEDIR
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "in.thebase.base"
# The app's own module packages whose R the code imports: the same resources as the app's R.
MODULE_PACKAGES = ["in.thebase.base.bnpl", "in.thebase.base.cart", "in.thebase.base.debug", "in.thebase.base.follow",
                   "in.thebase.base.home", "in.thebase.base.news", "in.thebase.base.others", "in.thebase.base.review",
                   "in.thebase.base.start", "in.thebase.base.util.ui"]


def mirror_sources():
    src = os.path.join(base, "src/main/java")
    dst = os.path.join(target, "included-src")
    excluded_files, excluded_dirs = set(), []
    with open(os.path.join(base, "build-excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            if line.endswith("/"):
                excluded_dirs.append(line)
            else:
                excluded_files.add(line)
    wanted = {}
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in excluded_files or any(rel.startswith(d) for d in excluded_dirs):
                continue
            wanted[rel] = os.path.join(root, name)
    # sync: copy new or changed files, remove the rest (keeps timestamps for incremental builds)
    present = set()
    for root, _, files in os.walk(dst):
        for name in files:
            present.add(os.path.relpath(os.path.join(root, name), dst))
    for rel in present - set(wanted):
        os.remove(os.path.join(dst, rel))
    for rel, path in wanted.items():
        out = os.path.join(dst, rel)
        st = os.stat(path)
        if os.path.exists(out):
            o = os.stat(out)
            if o.st_size == st.st_size and o.st_mtime == st.st_mtime:
                continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(path, out)
    print(f"prepare-build: {len(wanted)} source files in the build")


def version_of(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<macro\b[^>]*/>', "", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = text.replace('<attr name="android:lStar"', '<attr name="android_lStar"')
    return replace_macros(text, macros)


def replace_macros(text, macros):
    for _ in range(10):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def resources_in(folder, path):
    """(type, name) pairs that a res file defines."""
    kind = folder.split("-")[0]
    if kind != "values":
        return {(kind, os.path.splitext(os.path.basename(path))[0].split(".")[0])}
    found = set()
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError:
        return found
    for el in root:
        name = el.get("name")
        if not name:
            continue
        tag = el.tag
        if tag == "item":
            tag = el.get("type") or "item"
        elif tag.endswith("-array"):
            tag = "array"
        elif tag == "declare-styleable":
            continue
        found.add((tag, name))
    return found


PLACEHOLDER = {
    "color": '<item type="color" name="{0}">#FF808080</item>',
    "dimen": '<item type="dimen" name="{0}">0dp</item>',
    "string": '<item type="string" name="{0}"></item>',
    "bool": '<item type="bool" name="{0}">false</item>',
    "integer": '<item type="integer" name="{0}">0</item>',
    "style": '<style name="{0}"/>',
    "attr": '<attr name="{0}" format="reference"/>',
    "drawable": '<item type="drawable" name="{0}">#FF808080</item>',
    "layout": None,
}


def prepare_aars():
    aar_dir = os.path.join(target, "aar-files")
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "aar-res")
    stamp = os.path.join(target, "aars.stamp")
    aars = sorted(glob.glob(os.path.join(aar_dir, "*.aar")))
    key = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(res_root):
        return
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs, kept, dropped, extracted = [], [], set(), {}, []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF", "module-info.class") \
                                or entry.startswith("META-INF/versions/"):
                            continue
                        out = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(j.read(entry))
                        extracted.append(entry)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if m and rtxt.strip() and m.group(1) not in packages:
                packages.append(m.group(1))
            res_files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res_files:
                continue
            macros = {}
            for n in res_files:
                if n.startswith("res/values"):
                    for mm in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', z.read(n).decode(), re.S):
                        macros[mm.group(1)] = mm.group(2).strip()
            out_res = os.path.join(res_root, name)
            for n in res_files:
                folder = n.split("/")[1]
                data = z.read(n)
                if version_of(folder) >= 31:
                    tmp = os.path.join(target, "dropped-res", name, n)
                    os.makedirs(os.path.dirname(tmp), exist_ok=True)
                    with open(tmp, "wb") as f:
                        f.write(data)
                    for r in resources_in(folder, tmp):
                        dropped.setdefault(r, None)
                    continue
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    if folder.startswith("values"):
                        text = rewrite_values(text, macros)
                    else:
                        text = replace_macros(text.replace('"@id/', '"@+id/'), macros)
                    data = text.encode("utf-8")
                out = os.path.join(out_res, n[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
                kept |= resources_in(folder, out)
            res_dirs.append(out_res)
    shim = os.path.join(res_root, "_shim", "values")
    os.makedirs(shim, exist_ok=True)
    lines = ['<attr name="android_lStar" format="float"/>']
    for (kind, rname) in sorted(dropped):
        if (kind, rname) in kept or kind == "item":
            continue
        p = PLACEHOLDER.get(kind)
        if p:
            lines.append(p.format(rname))
    with open(os.path.join(shim, "dropped-placeholders.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    res_dirs.append(os.path.join(res_root, "_shim"))
    with open(os.path.join(res_root, "dirs.txt"), "w") as f:
        f.write("\n".join(res_dirs))
    with open(os.path.join(res_root, "packages.txt"), "w") as f:
        f.write(":".join(p for p in packages if p != APP_PACKAGE))
    with open(os.path.join(target, "aar-classes.txt"), "w") as f:
        f.write("\n".join(extracted))
    with open(stamp, "w") as f:
        f.write(key)


def clean_app_classes():
    """Removes the classes of an earlier build of the app, so that nothing left out still resolves."""
    classes = os.path.join(target, "classes")
    keep = set(open(os.path.join(target, "aar-classes.txt")).read().split("\n"))
    for root, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), classes)
            if rel not in keep:
                os.remove(os.path.join(root, name))


def run_aapt():
    res_root = os.path.join(target, "aar-res")
    res_dirs = open(os.path.join(res_root, "dirs.txt")).read().split("\n")
    packages = open(os.path.join(res_root, "packages.txt")).read()
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join([packages] + MODULE_PACKAGES), "-J", r_dir,
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    mirror_sources()
    prepare_aars()
    clean_app_classes()
    run_aapt()

#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, res/ made readable for
   Debian's aapt v1).
2. Links the app's and the AARs' resources with aapt against framework-res.apk: R.java, resources.ap_ (with assets).
3. Writes each AAR's own R class from its R.txt with the app's values.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.ixsavo.control.smart.toshibatv'



def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', dump))


def fix_values(text, known):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', body, re.S):
            s = a.group(0)
            name = re.search(r'name="([^"]+)"', s).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                if name[8:] not in known:
                    s = '<attr name="android_%s"/>' % name[8:]
                else:
                    s = re.sub(r'\s+format="[^"]*"', '', s)
            out.append(s)
        return m.group(1) + '\n'.join(out) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def fix_xml(text, known):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def unpack(aar, into, classes, known):
    shutil.rmtree(into, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    jars = [os.path.join(into, 'classes.jar')]
    libs = os.path.join(into, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                z.extractall(classes)
    res = os.path.join(into, 'res')
    if not os.path.isdir(res):
        return
    files, macros = {}, {}
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                with open(os.path.join(res, d, f), encoding='utf-8') as fh:
                    files[(d, f)] = fh.read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', files[(d, f)]))
    lstar = False
    for (d, f), text in files.items():
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = fix_values(text, known) if d.startswith('values') else fix_xml(text, known)
        lstar |= d.startswith('values') and 'android_lStar' in text
        with open(os.path.join(res, d, f), 'w', encoding='utf-8') as fh:
            fh.write(text)
    if lstar:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_lstar.xml'), 'w') as fh:
            fh.write('<resources><attr name="android_lStar" format="float"/></resources>\n')


def aar_package(dir_):
    with open(os.path.join(dir_, 'AndroidManifest.xml'), encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def library_r(dirs, app_symbols, out):
    done = {PACKAGE}
    for d in dirs:
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = aar_package(d)
        if pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            kind, typ, name = parts[:3]
            value = app_symbols.get((typ, name))
            if value is None:
                value = '{ }' if kind == 'int[]' else '0'
            types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, value))
        body = ['package %s;' % pkg, '', 'public final class R {']
        for typ, lines in types.items():
            body += ['  public static final class %s {' % typ] + lines + ['  }']
        body.append('}')
        path = os.path.join(out, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write('\n'.join(body) + '\n')


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = parts[3]
    return symbols


def stamp_of(paths):
    h = hashlib.sha1()
    for top in paths:
        for d, _, files in sorted(os.walk(top)) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])]:
            for f in sorted(files):
                p = os.path.join(d, f)
                if os.path.exists(p):
                    h.update(('%s %d %d\n' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    return h.hexdigest()


def main():
    android = os.path.join(TARGET, 'android')
    os.makedirs(android, exist_ok=True)
    stamp_file = os.path.join(android, 'stamp')
    aars = {kind: sorted(os.listdir(os.path.join(TARGET, 'aars', kind)))
            for kind in ('main', 'test') if os.path.isdir(os.path.join(TARGET, 'aars', kind))}
    stamp = stamp_of([RES, ASSETS, MANIFEST, os.path.abspath(__file__)] +
                     [os.path.join(TARGET, 'aars', k, a) for k in aars for a in aars[k]])
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(gen):
        return
    known = framework_attrs()
    dirs = []
    for kind, names in aars.items():
        classes = os.path.join(TARGET, 'classes' if kind == 'main' else 'test-classes')
        os.makedirs(classes, exist_ok=True)
        for a in names:
            into = os.path.join(android, 'aar', a[:-4])
            unpack(os.path.join(TARGET, 'aars', kind, a), into, classes, known)
            if kind == 'main':
                dirs.append(into)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK, '-S', RES]
    cmd += [x for d in dirs if os.path.isdir(os.path.join(d, 'res')) for x in ('-S', os.path.join(d, 'res'))]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    apk = os.path.join(android, 'resources.ap_')
    cmd += ['-J', gen, '--output-text-symbols', android, '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    library_r(dirs, read_symbols(os.path.join(android, 'R.txt')), gen)
    config = os.path.join(TARGET, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                 % (apk, MANIFEST, PACKAGE))
    with open(stamp_file, 'w') as fh:
        fh.write(stamp)


if __name__ == '__main__':
    main()

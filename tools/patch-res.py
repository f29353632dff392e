"""Patches the aars' res/ so that aapt1 reads it (idempotent): <macro> values inlined where they are used,
<id name=../> written as <item type="id" ../>, android:lStar dropped (in a declare-styleable an app attr
android_lStar stands in, so that the R field stays), forward @id references in layouts made @+id, no format on an
android: attr, a fraction dimen written as an item, an attr listed twice in one
declare-styleable kept once, and folders for API levels above 29 dropped (Debian's framework-res.apk is
API 29, and they name newer platform resources)."""
import pathlib, re, shutil, sys

for aar in pathlib.Path(sys.argv[1]).iterdir():
    for d in aar.glob('res/*'):
        v = re.search(r'-v(\d+)(-|$)', d.name)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(d)
    files = list(aar.glob('res/**/*.xml'))
    macros = {}
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
            macros[name] = value.strip()
    for f in files:
        text = orig = f.read_text('utf-8')
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', text)
        if f.parent.name.startswith('layout'):
            text = re.sub(r'="@id/', '="@+id/', text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        # in a declare-styleable, an app attr "android_lStar" stands for it: the R field that code reads
        # (e.g. ColorStateListItem_android_lStar) stays, at an index that no XML sets
        text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)

        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if a and a.group(1) in seen:
                    continue
                if a:
                    seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
        if text != orig:
            f.write_text(text, 'utf-8')

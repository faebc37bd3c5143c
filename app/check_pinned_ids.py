"""Checks that every resource id the code uses as a number literal (21xxxxxxxx or 0x7f......)
is in the generated R.java under the type and name that src/main/res/values/public.xml pins it to.
Run after the aapt step (app/Prepare.java): python3 app/check_pinned_ids.py [ROOT]"""
import re,sys,collections
root=sys.argv[1] if len(sys.argv)>1 else '.'
R=open(root+'/app/target/generated-sources/r/io/amuse/android/R.java').read()
vals={}
cur=None
for l in R.split('\n'):
    m=re.match(r'\s*public static final class (\w+)',l)
    if m: cur=m.group(1); continue
    m=re.match(r'\s*public static final int (\w+)=(0x[0-9a-fA-F]+);',l)
    if m: vals[int(m.group(2),16)]=(cur,m.group(1))
want={}
for l in open(root+'/src/main/res/values/public.xml'):
    m=re.search(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"',l)
    if m: want[int(m.group(3),16)]=(m.group(1),m.group(2))
import subprocess
out=subprocess.run(['grep','-rhoE',r'\b(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\b',root+'/src/main/java'],capture_output=True,text=True).stdout.split()
nums={int(n,16) if n.startswith('0x') else int(n) for n in out}
bad=0
for n in sorted(nums):
    got=vals.get(n); exp=want.get(n)
    if got is None or exp is None or got!=exp:
        bad+=1; print('MISMATCH',hex(n),'R.java:',got,'public.xml:',exp)
print(f'{len(nums)} numbers, {bad} mismatches')

# Writes R.java for one library package: the symbols its own R.txt lists, with the values
# aapt gave them in the app's R.txt (first file). usage: awk -v pkg=P -f lib-r.awk app/R.txt aar/R.txt
NR == FNR {
  key = $2 " " $3
  v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
  val[key] = v; kind[key] = $1
  next
}
{
  key = $2 " " $3
  if (!(key in val) || (key in done)) next
  done[key] = 1
  t = $2
  if (!(t in seen)) { seen[t] = 1; order[++n] = t }
  v = val[key]
  if (kind[key] == "int[]") { gsub(/[{}]/, "", v); body[t] = body[t] "        public static final int[] " $3 " = {" v "};\n" }
  else body[t] = body[t] "        public static final int " $3 " = " v ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
  print "}"
}

#!/bin/bash
# Stand-in backend's own self-signed certificate, made when missing (build step generate-resources, or by the server):
#   <out>/stub-keystore.p12   key + cert (alias stub), served by the stand-in
#   <out>/stub-truststore.p12 the cert alone (alias stub-backend), for -Djavax.net.ssl.trustStore
#   <out>/stub-cert.pem       the cert as PEM (curl --cacert)
# Password changeit; RSA 2048; subjectAltName = every host named in ../hosts.
set -e
mod="$(cd "$(dirname "$0")/.." && pwd)"
out="${1:-$mod/target}"
ks="$out/stub-keystore.p12"; ts="$out/stub-truststore.p12"; pem="$out/stub-cert.pem"
[ -f "$ks" ] && [ -f "$ts" ] && [ -f "$pem" ] && exit 0
kt="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p "$out"
rm -f "$ks" "$ts" "$pem"
san=$(awk '$1 !~ /^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$mod/hosts")
"$kt" -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.ordering.example, O=Stand-in backend" \
  -ext "san=$san" -keystore "$ks" -storetype PKCS12 -storepass changeit -keypass changeit
"$kt" -exportcert -rfc -alias stub -keystore "$ks" -storepass changeit -file "$pem"
"$kt" -importcert -noprompt -alias stub-backend -file "$pem" -keystore "$ts" -storetype PKCS12 -storepass changeit

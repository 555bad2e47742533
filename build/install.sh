#!/usr/bin/env bash
# Installs what the build needs beside Maven and a JDK 17: Debian's aapt 1, the API-29 framework
# resources it compiles against, and unzip.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

// Stand-in for TinyPinyin (com.github.promeg): not served; the same Pinyin under the package name some callers import.
package com.github.promeg.tinypinyin.core;

public class Pinyin extends com.github.promeg.pinyinhelper.Pinyin {
    private Pinyin() {
    }
}

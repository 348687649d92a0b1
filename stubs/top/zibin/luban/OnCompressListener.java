package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's listener (the registry does not serve Luban): told how a compression went. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

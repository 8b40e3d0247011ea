// Plain stand-in for libGDX's Files interface for this project.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle b(String path); // internal(String)

    FileHandle f(String path); // local(String)
}

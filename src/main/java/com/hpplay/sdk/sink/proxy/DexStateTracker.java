package com.hpplay.sdk.sink.proxy;

/** State of the module load, as ModuleLoader creates it; it holds nothing yet. */
public class DexStateTracker {
}

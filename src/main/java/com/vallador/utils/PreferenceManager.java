package com.vallador.utils;

public class PreferenceManager {
}

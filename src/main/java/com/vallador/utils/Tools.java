package com.vallador.utils;

public class Tools {
}

package com.vallador.network;

public interface RestCall {
}

package com.vallador.activity;

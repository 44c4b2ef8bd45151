package com.pelvidex.lighthouse.entity.splash

class AuthEntity

package com.syvetor.business.router.cocos;

/**
 * Evaluates script in the Cocos game's JS engine.
 */
public interface ICocosService {

    void evalString(String script);
}

/*
 * Empty model for the settings contract: no state, only a factory method.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.SettingContract;

public class SettingModel implements SettingContract.Model {

    public static SettingModel newInstance() {
        return new SettingModel();
    }
}

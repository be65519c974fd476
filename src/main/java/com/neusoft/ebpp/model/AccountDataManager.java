package com.neusoft.ebpp.model;

import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.entity.PayTool;

import java.util.ArrayList;

/**
 * Keeps the logged-in user's wallet, FFT cards and bank cards from the last pay-tool query, so the
 * account screens can show them without asking the server again. A null list means not loaded.
 */
public class AccountDataManager {

    private static AccountDataManager instance;

    private Ffb ffb;
    private ArrayList<FftCard> fftCards;
    private ArrayList<BankCard> bankCards;

    private AccountDataManager() {
    }

    public static AccountDataManager getInstance() {
        // One instance for the process, made on the first call; data stays until it is
        // overwritten.
        if (instance == null) {
            instance = new AccountDataManager();
        }
        return instance;
    }

    /**
     * Replaces all three at once. A null list in payTool marks that list as not loaded again.
     */
    public void setPayTool(PayTool payTool) {
        ffb = payTool.getFfb();
        fftCards = payTool.getFftCardList();
        bankCards = payTool.getBankCardList();
    }

    public Ffb getFfb() {
        return ffb;
    }

    public void setFfb(Ffb ffb) {
        this.ffb = ffb;
    }

    public ArrayList<FftCard> getFftCards() {
        return fftCards;
    }

    /**
     * Stores the caller's list itself, so later edits to it show through the getters.
     */
    public void setFftCards(ArrayList<FftCard> fftCards) {
        this.fftCards = fftCards;
    }

    public ArrayList<BankCard> getBankCards() {
        return bankCards;
    }

    public void setBankCards(ArrayList<BankCard> bankCards) {
        this.bankCards = bankCards;
    }
}

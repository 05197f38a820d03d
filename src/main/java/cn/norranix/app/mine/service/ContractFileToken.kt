package cn.norranix.app.mine.service

import app.http.TypeToken

import cn.norranix.app.common.util.NorranixApi

/**
 * Resolves to the same NorranixApi<Any> type as ObjectApiToken and is used by getContractFile.
 */
internal class ContractFileToken: TypeToken<NorranixApi<Any>>()

package io.jalvolia.network.service
